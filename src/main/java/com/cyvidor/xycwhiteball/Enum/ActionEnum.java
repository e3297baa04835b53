/*
 * Defines ten quick actions, each holding a display name, a description, a drawable resource id,
 * two boolean flags and an integer. Every constant is built through the one constructor, and
 * callers read the values through the getters. The fields are not final and the setters write to
 * them, so a change made through a setter applies to the single shared constant and is seen by
 * every holder of it for the rest of the process.
 */
package com.cyvidor.xycwhiteball.Enum;

import com.cyvidor.xycwhiteball.R;

public enum ActionEnum {
    /**
     * Every constant passes false for both flags and 26 for the last value. Only the icon differs:
     * SHORTCUT_FULL and SHORTCUT_RECT use icon_shortcut_app, and the rest use text_copy.
     */
    Text("添加todo小便签", "快速弹出todo小便签输入框",
            R.drawable.text_copy, false,false, 26),
    ToDo("添加待办", "快速弹出待办输入框",
            R.drawable.text_copy, false,false, 26),
    Camera("拍照todo小便签", "快速拍照并插入到todo小便签",
            R.drawable.text_copy, false,false, 26),
    Draw("手绘todo小便签", "快速手绘并插入到todo小便签",
            R.drawable.text_copy, false,false, 26),
    Past("粘贴版todo小便签", "快速提取粘贴版内容并插入到数据",
            R.drawable.text_copy, false,false, 26),
    SHORTCUT_FULL("全屏截图", "全屏截图并插入到todo小便签",
            R.drawable.icon_shortcut_app, false,false, 26),
    SHORTCUT_RECT("区域截图", "任意区域截图并插入到todo小便签",
            R.drawable.icon_shortcut_app, false,false, 26),
    OCR_FULL("识别全屏文字", "提取全屏文字并插入到todo小便签",
            R.drawable.text_copy, false,false, 26),
    OCR_RECT("识别区域文字", "提取任意区域文字并插入到todo小便签",
            R.drawable.text_copy, false,false, 26),
    Voice("语音todo小便签", "语音转文字并插入到todo小便签",
            R.drawable.text_copy, false,false, 26)
    ;

    /**
     * These are mutable per-constant state, not copies, so setting a value changes it for all code
     * that uses this constant.
     */
    private String actionName;
    private String actionDetail;
    private int actionImg;
    private boolean isAs;
    private boolean isVip;
    private int AndroidOS;
    ActionEnum(String actionName, String actionDetail, int actionImg, boolean isAs, boolean isVip, int AndroidOS) {
        this.actionName = actionName;
        this.actionDetail = actionDetail;
        this.actionImg = actionImg;
        this.isAs = isAs;
        this.isVip = isVip;
        this.AndroidOS = AndroidOS;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionDetail() {
        return actionDetail;
    }

    public void setActionDetail(String actionDetail) {
        this.actionDetail = actionDetail;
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

    /**
     * This overwrites the 26 given at construction for every user of this constant.
     */
    public void setAndroidOS(int androidOS) {
        AndroidOS = androidOS;
    }
}
