/*
 * Each constant carries its group, display name, remark (mostly empty), icon resource and
 * hasDetail flag. All are fixed at construction and read only through getters. Bindings store a
 * constant by its name, and DoActionUtils turns that name back with valueOf. Renaming a constant
 * therefore breaks bindings already saved under the old name.
 */
package com.cyvidor.xycwhiteball.BallAction;

import com.cyvidor.xycwhiteball.R;

/**
 * 旧版动作: the action set of the old ball tab (Ball/*). hasDetail marks the actions whose binding first
 * asks for a value (text, a percentage, or one of two choices).
 */
public enum ActionEnum {
    /**
     * Opening an app takes the package name from the binding's detail string.
     */
    APP_OPEN(GroupEnum.APP, "打开APP", "", R.drawable.abs_app_open, false),

    /**
     * DoActionUtils treats a detail of "1" on either shortcut as cut-then-share and any other
     * detail as a plain cut.
     */
    TOOL_SHORTCUT_FULL(GroupEnum.TOOL, "全屏截图", "", R.drawable.cfull, true),
    TOOL_SHORTCUT_RECT(GroupEnum.TOOL, "区域截图", "", R.drawable.crect, true),
    /**
     * The OCR actions need no detail and go straight to ToolOCRSDK.
     */
    TOOL_OCR_FULL(GroupEnum.TOOL, "全屏文字识别", "", R.drawable.socr, false),
    TOOL_OCR_RECT(GroupEnum.TOOL, "区域文字识别", "", R.drawable.socr, false),
    TOOL_QQ(GroupEnum.TOOL, "指定qq聊天", "", R.drawable.sqq, true),
    TOOL_CALL(GroupEnum.TOOL, "打电话", "", R.drawable.scall, true),
    TOOL_SYS_INTENT(GroupEnum.TOOL, "系统Intent", "", R.drawable.squicker, true),
    TOOL_URL_SCHEME(GroupEnum.TOOL, "打开URL Scheme", "", R.drawable.squicker, true),
    TOOL_WEB(GroupEnum.TOOL, "打开网页", "", R.drawable.sweb, true),
    TOOL_ZXING_RESLOVE(GroupEnum.TOOL, "二维码识别", "扫描二维码和条形码", R.drawable.zac_zxing, false),
    TOOL_WX_SAO(GroupEnum.TOOL, "微信扫一扫", "快速打开微信扫一扫", R.drawable.xing_wx, false),
    TOOL_ZFB_SAO(GroupEnum.TOOL, "支付宝扫一扫", "快速打开支付宝扫一扫", R.drawable.xing_zfb, false),
    TOOL_ZFB_SHOU(GroupEnum.TOOL, "支付宝收钱", "", R.drawable.zfb_03, false),
    TOOL_ZFB_FU(GroupEnum.TOOL, "支付宝付钱", "", R.drawable.zfb_02, false),

    /**
     * The WiFi, Bluetooth and torch switches take "1" for on; any other detail, null included,
     * means off.
     */
    SYSTEM_WIFI(GroupEnum.SYSTEM, "WiFi开关", "", R.drawable.sst_set_wifi, true),
    SYSTEM_BLUE(GroupEnum.SYSTEM, "蓝牙开关", "", R.drawable.sst_as, true),
    SYSTEM_LIGHT(GroupEnum.SYSTEM, "手电筒", "", R.drawable.sst_led, true),
    /**
     * Volume and brightness take an all-digit detail, which runTool turns into the percentage.
     */
    SYSTEM_VOLUME_NUM(GroupEnum.SYSTEM, "音量", "", R.drawable.set_volume, true),
    SYSTEM_SCREEN_NUM(GroupEnum.SYSTEM, "屏幕亮度", "", R.drawable.screen_ligth, true),
    SYSTEM_MODEL_QUEIT(GroupEnum.SYSTEM, "静音模式", "", R.drawable.sst_queit, false),
    SYSTEM_MODEL_VIBRARY(GroupEnum.SYSTEM, "振动模式", "", R.drawable.sst_vibrate, false),
    SYSTEM_MODEL_STANDER(GroupEnum.SYSTEM, "标准模式", "", R.drawable.sst_standard, false),
    SYSTEM_GOTO_SETTING(GroupEnum.SYSTEM, "系统设置", "", R.drawable.sst_setting, false),
    SYSTEM_GOTO_WIFI(GroupEnum.SYSTEM, "WiFi设置", "", R.drawable.sst_set_wifi, false),
    SYSTEM_GOTO_FLY(GroupEnum.SYSTEM, "飞行模式设置", "", R.drawable.sst_fly, false),
    SYSTEM_GOTO_DEV(GroupEnum.SYSTEM, "开发者选项", "", R.drawable.sst_dev, false),
    SYSTEM_GOTO_TF(GroupEnum.SYSTEM, "存储设置", "", R.drawable.sst_save, false),
    SYSTEM_GOTO_APP(GroupEnum.SYSTEM, "应用管理", "", R.drawable.sst_app, false),
    SYSTEM_GOTO_AS(GroupEnum.SYSTEM, "无障碍设置", "", R.drawable.sst_as, false);

    /**
     * Set once by the constructor and never reassigned.
     */
    private GroupEnum groupType;
    private String actionName;
    private String actionRemark;
    private int actionImg;
    private boolean hasDetail;

    ActionEnum(GroupEnum groupType, String actionName, String actionRemark, int actionImg, boolean hasDetail) {
        this.groupType = groupType;
        this.actionName = actionName;
        this.actionRemark = actionRemark;
        this.actionImg = actionImg;
        this.hasDetail = hasDetail;
    }

    public GroupEnum getGroupType() {
        return groupType;
    }

    public String getActionName() {
        return actionName;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public int getActionImg() {
        return actionImg;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }
}
