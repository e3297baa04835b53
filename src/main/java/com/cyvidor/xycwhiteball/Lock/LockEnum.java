/*
 * Lists the screen-lock methods the app offers, eight in all. Each carries a display name, a
 * description, a drawable id and two flags, vip and as. Every constant is a single instance shared
 * by the whole process, so its setters change the values every caller sees.
 */
package com.cyvidor.xycwhiteball.Lock;

import com.cyvidor.xycwhiteball.R;

public enum LockEnum {
    /**
     * Only the two double-tap modes set as to true, and none of the eight constants sets vip.
     */
    DOUBLE_LAUNCH("双击桌面锁屏", "双击桌面任意地方即可实现锁屏", R.drawable.lock_double_launch, false, true),
    DOUBLE_HOME("双击Home键锁屏", "双击Home键即可实现锁屏", R.drawable.lock_double_home, false, true),
    FLOAT("悬浮球锁屏", "点击悬浮球即可锁屏", R.drawable.lock_float, false, false),
    TIME("定时锁屏", "设置定时时间，时间到达后自动锁屏", R.drawable.lock_time, false, false),
    MSG("发通知锁屏", "收到关键文字的通知后即可自动锁屏。如果失效，请长按本行，关闭再打开通知权限", R.drawable.lock_msg, false, false),
    NOTIC("通知锁屏图标", "在通知栏生成锁屏图标，点击即可锁屏", R.drawable.lock_notic, false, false),
    SHORTCUT("桌面图标锁屏", "发送图标到桌面，点击即可锁屏", R.drawable.lock_shortcut, false, false),
    QUICKER("快捷方式锁屏", "下拉状态栏，点击【快捷锁屏】图标即可", R.drawable.lock_quicker, false, false);

    private LockEnum(String name, String detail, int img, boolean vip, boolean as) {
        this.name = name;
        this.detail = detail;
        this.img = img;
        this.vip = vip;
        this.as = as;
    }

    private String name;
    private String detail;
    private int img;
    private boolean vip;
    private boolean as;

    public String getName() {
        return name;
    }

    /**
     * An assignment stays on the constant until the process ends and is visible wherever that
     * constant is read.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isAs() {
        return as;
    }

    public void setAs(boolean as) {
        this.as = as;
    }
}
