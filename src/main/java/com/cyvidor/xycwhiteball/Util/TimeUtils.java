package com.cyvidor.xycwhiteball.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class TimeUtils {
    private static final AtomicLong LAST = new AtomicLong();

    /** A unique id: the current time in milliseconds, moved on when two are asked for at once. */
    public static String createID() {
        return String.valueOf(LAST.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis())));
    }

    public static String createActionID() {
        return "action_" + createID();
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
