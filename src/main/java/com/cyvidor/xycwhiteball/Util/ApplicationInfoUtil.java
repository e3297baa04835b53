package com.cyvidor.xycwhiteball.Util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class ApplicationInfoUtil {

    /** The app's icon, or null when it is not installed. */
    public static Drawable findAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
