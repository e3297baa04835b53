/*
 * Holder for one installed app's label, package name, version name, version code and icon, all set
 * by the constructor and read through getters.
 */
package com.cyvidor.xycwhiteball.Bean;

import android.graphics.drawable.Drawable;

/**
 * 一个已安装的应用
 */
public class AppBean {
    private String appName;
    private String packageName;
    private String versionName;
    private int versionCode;
    /**
     * The icon is kept as an already loaded Drawable, so it stays in memory as long as the bean
     * does.
     */
    private Drawable appIcon;

    public AppBean(String appName, String packageName, String versionName, int versionCode, Drawable appIcon) {
        this.appName = appName;
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }
}
