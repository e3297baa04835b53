/*
 * Catalogue of the floating ball's actions: each constant bundles its group, display name, remark,
 * drawable id and flags, and callers read them through the getters. The constants fall into four
 * groups (APP, TOOL, Zxing, SYSTEM) and are declared in that order, so values() and ordinal()
 * follow it. Every field has a public setter, and each enum constant is a single instance per
 * process, so a setter call changes that action for every reader. As declared, every constant
 * passes false for isAs and isVip, 26 for AndroidOS, and empty strings for both limit fields.
 */
package com.cyvidor.xycwhiteball.BallAction;

import com.cyvidor.xycwhiteball.R;

/**
 * 小功能枚举类
 */

public enum ToolEnum {

    /**
     * The APP group's only entry; its app name and package name start as empty strings, and the
     * two limit setters are the way to fill them.
     */
    APP_OPEN(ToolGroupEnum.APP,"打开APP","",R.drawable.abs_app_open, false, false, 26, false,"",""),

    /**
     * In the TOOL group only the last five entries, TOOL_ShowImg through TOOL_WEB, pass true for
     * hasDetail; the screenshot, text-recognition and payment entries pass false.
     */
    TOOL_SHORTCUT_FULL(ToolGroupEnum.TOOL,"全屏截图","", R.drawable.cfull, false, false, 26, false,"",""),
    TOOL_SHORTCUT_RECT(ToolGroupEnum.TOOL,"区域截图","", R.drawable.crect, false, false, 26, false,"",""),
    TOOL_OCR_RECT(ToolGroupEnum.TOOL,"文字识别","", R.drawable.socr, false, false, 26, false,"",""),
    TOOL_ZFB_SHOU(ToolGroupEnum.TOOL,"支付宝收钱","", R.drawable.zfb_03, false, false, 26, false,"",""),
    TOOL_ZFB_FU(ToolGroupEnum.TOOL,"支付宝付钱","", R.drawable.zfb_02, false, false, 26, false,"",""),
    TOOL_ShowImg(ToolGroupEnum.TOOL,"显示某张图片","", R.drawable.simg, false, false, 26, true,"",""),
    TOOL_QQ(ToolGroupEnum.TOOL,"指定qq聊天","", R.drawable.sqq, false, false, 26, true,"",""),
    TOOL_CALL(ToolGroupEnum.TOOL,"打电话","", R.drawable.scall, false, false, 26, true,"",""),
    TOOL_URL_SCHEME(ToolGroupEnum.TOOL,"打开URL Scheme","", R.drawable.squicker, false, false, 26, true,"",""),
    TOOL_WEB(ToolGroupEnum.TOOL,"打开网页","", R.drawable.sweb, false, false, 26, true,"",""),


    /**
     * The Zxing entries are the only constants given a non-empty actionRemark; all the others pass
     * "".
     */
    WxZxing(ToolGroupEnum.Zxing,"微信扫一扫","快速打开微信扫一扫", R.drawable.xing_wx, false, false, 26, false,"",""),
    ZfbZxing(ToolGroupEnum.Zxing,"支付宝扫一扫","快速打开支付宝扫一扫", R.drawable.xing_zfb, false, false, 26, false,"",""),
    JDZxing(ToolGroupEnum.Zxing,"京东扫一扫","快速打开京东扫一扫", R.drawable.xing_jd, false, false, 26, false,"",""),
    MtZxing(ToolGroupEnum.Zxing,"美团扫一扫","快速打开美团扫一扫", R.drawable.xing_mt, false, false, 26, false,"",""),
    TbZxing(ToolGroupEnum.Zxing,"淘宝扫一扫","快速打开淘宝扫一扫", R.drawable.xing_taobao, false, false, 26, false,"",""),
    BBZxing(ToolGroupEnum.Zxing,"B站扫一扫","快速打开B站扫一扫", R.drawable.xing_bb, false, false, 26, false,"",""),
    FSZxing(ToolGroupEnum.Zxing,"飞书扫一扫","快速打开飞书扫一扫", R.drawable.xing_fs, false, false, 26, false,"",""),
    YsfZxing(ToolGroupEnum.Zxing,"云闪付扫一扫","快速打开云闪付扫一扫", R.drawable.xing_ysf, false, false, 26, false,"",""),
    Zxing(ToolGroupEnum.Zxing,"二维码识别","提取二维码内容，并自从自动跳转", R.drawable.zac_zxing, false, false, 26, false,"",""),
    Zxing_line(ToolGroupEnum.Zxing,"条形码识别","提取条形码内容并在线查询", R.drawable.zac_tiao, false, false, 26, false,"",""),

    /**
     * SYSTEM_VOLUME_NUM and SYSTEM_SCREEN_NUM are the only SYSTEM entries with hasDetail true; the
     * mode and settings-page entries pass false.
     */
    SYSTEM_VOLUME_NUM(ToolGroupEnum.SYSTEM,"音量大小","", R.drawable.set_volume, false, false, 26, true,"",""),

    SYSTEM_SCREEN_NUM(ToolGroupEnum.SYSTEM,"屏幕亮度","", R.drawable.screen_ligth, false, false, 26, true,"",""),
    SYSTEM_LIGHT(ToolGroupEnum.SYSTEM,"手电控制","", R.drawable.sst_led, false, false, 26, false,"",""),
    SYSTEM_MODEL_QUEIT(ToolGroupEnum.SYSTEM,"静音模式","", R.drawable.sst_queit, false, false, 26, false,"",""),
    SYSTEM_MODEL_VIBRARY(ToolGroupEnum.SYSTEM,"振动模式","", R.drawable.sst_vibrate, false, false, 26, false,"",""),
    SYSTEM_MODEL_STANDER(ToolGroupEnum.SYSTEM,"标准模式","", R.drawable.sst_standard, false, false, 26, false,"",""),
    SYSTEM_GOTO_SETTING(ToolGroupEnum.SYSTEM,"进入系统设置","", R.drawable.sst_setting, false, false, 26, false,"",""),
    SYSTEM_GOTO_WIFI(ToolGroupEnum.SYSTEM,"进入wifi管理页面","", R.drawable.sst_set_wifi, false, false, 26, false,"",""),
    SYSTEM_GOTO_FLY(ToolGroupEnum.SYSTEM,"进入飞行模式设置","", R.drawable.sst_fly, false, false, 26, false,"",""),
    SYSTEM_GOTO_DEV(ToolGroupEnum.SYSTEM,"进入开发者模式","", R.drawable.sst_dev, false, false, 26, false,"",""),
    SYSTEM_GOTO_TF(ToolGroupEnum.SYSTEM,"进入存储管理","", R.drawable.sst_save, false, false, 26, false,"",""),
    SYSTEM_GOTO_APP(ToolGroupEnum.SYSTEM,"进入应用管理类","", R.drawable.sst_app, false, false, 26, false,"",""),
    SYSTEM_GOTO_AS(ToolGroupEnum.SYSTEM,"进入无障碍设置","", R.drawable.sst_as, false, false, 26, false,"",""),
    /**
     * This lone semicolon ends the constant list, so new entries go above it, and where they are
     * placed sets their ordinal.
     */
    ;


    /**
     * 每个功能自带的属性
     */
    private ToolGroupEnum groupType;//分组名称
    private String actionName;//功能名称
    private String actionRemark;//功能注解
    private int actionImg;//功能图片
    private boolean isAs;//是否可用AS
    private boolean isVip;//是否为VIP功能
    /**
     * Every constant passes 26 here; nothing in this enum compares it with the running SDK level.
     */
    private int AndroidOS;//适用系统
    private boolean hasDetail;//是否有详细设置
    private String limitAPPName;//app类动作，程序名
    private String limitPackName;//app类动作，程序包名

    /**
     * 每个功能自带的属性
     * @param groupType 分组名称
     * @param actionName 功能名称
     * @param actionRemark 功能注解
     * @param actionImg 功能图片
     * @param isAs 是否可用AS
     * @param isVip 是否为VIP功能
     * @param AndroidOS 适用系统
     * @param hasDetail 是否有详细设置
     * @param limitAPPName app类动作，程序名
     * @param limitPackName app类动作，程序包名
     */
    ToolEnum(ToolGroupEnum groupType, String actionName, String actionRemark, int actionImg, boolean isAs, boolean isVip, int AndroidOS, boolean hasDetail,String limitAPPName,String limitPackName) {
        // Arguments are copied in parameter order, so each constant's positional values map
        // one-to-one onto the fields. Swapping two arguments of the same type, such as two of the
        // booleans or two of the four strings, would still compile but would mislabel the entry.
        this.groupType = groupType;
        this.actionName = actionName;
        this.actionRemark = actionRemark;
        this.actionImg = actionImg;
        this.isAs = isAs;
        this.isVip = isVip;
        this.AndroidOS = AndroidOS;
        this.hasDetail = hasDetail;
        this.limitAPPName = limitAPPName;
        this.limitPackName = limitPackName;
    }

    public ToolGroupEnum getGroupType() {
        return groupType;
    }

    /**
     * Setters mutate the shared constant, so the change is seen by every later getter call in the
     * process. Nothing here persists it, so it is lost when the class is loaded again in a new
     * process.
     */
    public void setGroupType(ToolGroupEnum groupType) {
        this.groupType = groupType;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public void setActionRemark(String actionRemark) {
        this.actionRemark = actionRemark;
    }

    public int getActionImg() {
        return actionImg;
    }

    public void setActionImg(int actionImg) {
        this.actionImg = actionImg;
    }

    public boolean isAs() {
        return isAs;
    }

    public void setAs(boolean as) {
        isAs = as;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getAndroidOS() {
        return AndroidOS;
    }

    public void setAndroidOS(int androidOS) {
        AndroidOS = androidOS;
    }

    /**
     * True for seven constants as declared: the five TOOL entries from TOOL_ShowImg on, plus the
     * volume and brightness entries.
     */
    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }

    public String getLimitAPPName() {
        return limitAPPName;
    }

    public void setLimitAPPName(String limitAPPName) {
        this.limitAPPName = limitAPPName;
    }

    public String getLimitPackName() {
        return limitPackName;
    }

    public void setLimitPackName(String limitPackName) {
        this.limitPackName = limitPackName;
    }
}
