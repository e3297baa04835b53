package com.cyvidor.xycwhiteball.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static long sLast;

    /** A unique id: the current time in milliseconds, moved on when two are asked for at once. */
    public static synchronized String createID() {
        sLast = Math.max(sLast + 1, System.currentTimeMillis());
        return String.valueOf(sLast);
    }

    public static String createActionID() {
        return "action_" + createID();
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
