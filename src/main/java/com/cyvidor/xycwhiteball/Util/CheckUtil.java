package com.cyvidor.xycwhiteball.Util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class CheckUtil {

    /** Whether the app may write system settings. */
    public static boolean checkSystemSetting(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
    }
}
