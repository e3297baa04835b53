/*
 * Reports the app's version, the device brand and model, and a device id with a short display name
 * derived from it. Each version lookup queries the package manager for this app through MyApp's
 * context. The id comes from ANDROID_ID, or else from a UUID kept in the "PhoneUtil" preferences.
 */
package com.cyvidor.xycwhiteball.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.cyvidor.xycwhiteball.AD.MyApp;

import java.util.UUID;

public class PhoneUtil {

    private static PackageInfo packageInfo() {
        try {
            return MyApp.getContext().getPackageManager().getPackageInfo(MyApp.getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package should not fail, so the checked exception is
            // rethrown unchecked and callers need no catch.
            throw new IllegalStateException(e);
        }
    }

    public static int getAPPVersionCode() {
        return packageInfo().versionCode;
    }

    public static String getAPPVersionName() {
        return packageInfo().versionName;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * A stable id of this device: ANDROID_ID, else one generated once and kept.
     */
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null or empty on some devices and emulators, and then the fallback
        // below is used.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences("PhoneUtil", Context.MODE_PRIVATE);
        id = sp.getString("devId", null);
        if (id == null) {
            // 32 hex digits with no dashes. It is saved so later calls return the same value.
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("devId", id).apply();
        }
        return id;
    }

    /** A short public name for a device id, which itself is not shown. */
    public static String getUserName(String devId) {
        // hashCode may be negative, and toHexString then gives its two's-complement form: -1
        // becomes "UFFFFFFFF". Different ids can share a name.
        return "U" + Integer.toHexString(devId.hashCode()).toUpperCase();
    }
}
