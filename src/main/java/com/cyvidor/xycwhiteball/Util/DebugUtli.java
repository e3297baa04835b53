package com.cyvidor.xycwhiteball.Util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtli {

    /** A debuggable build (FLAG_DEBUGGABLE), as a run from an IDE is. */
    public static boolean isDebugVersion(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
