/*
 * Lists five gesture types, a tap and four swipe directions, each with a display label, a drawable
 * id and a detail string. The constructor fills all three fields, and the setters change them on
 * the shared constant instance.
 */
package com.cyvidor.xycwhiteball.Enum;

import com.cyvidor.xycwhiteball.R;

public enum FloatActionEnum {
    /**
     * Every detail string starts empty; in the code shown, only setActionDetail gives it content.
     */
    click("点击", R.drawable.click, ""),
    left("左滑", R.drawable.left, ""),
    right("右滑", R.drawable.right, ""),
    up("上滑", R.drawable.up, ""),
    down("下滑", R.drawable.down, ""),
    ;

    private String actionName;
    private int img;
    private String actionDetail;

    FloatActionEnum(String actionName, int img, String actionDetail) {
        this.actionName = actionName;
        this.img = img;
        this.actionDetail = actionDetail;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getActionDetail() {
        return actionDetail;
    }

    public void setActionDetail(String actionDetail) {
        this.actionDetail = actionDetail;
    }
}
