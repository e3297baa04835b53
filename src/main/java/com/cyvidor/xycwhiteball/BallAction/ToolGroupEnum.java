package com.cyvidor.xycwhiteball.BallAction;

/**
 * 动作分组: one tab each, in this order.
 */
public enum ToolGroupEnum {
    APP("应用"), TOOL("工具"), Zxing("扫一扫"), SYSTEM("系统");

    private String groupName;

    ToolGroupEnum(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
