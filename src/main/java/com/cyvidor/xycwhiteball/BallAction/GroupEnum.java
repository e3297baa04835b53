/*
 * Three groups with no tab names, unlike ToolGroupEnum, which adds Zxing.
 */
package com.cyvidor.xycwhiteball.BallAction;

/**
 * 旧版动作分组
 */
public enum GroupEnum {
    APP, TOOL, SYSTEM
}
