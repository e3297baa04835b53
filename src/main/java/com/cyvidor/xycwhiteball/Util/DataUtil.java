/*
 * Reads and writes the app's settings in one private SharedPreferences file named "DataUtil", and
 * each getter supplies a default when its key is absent. Every setter uses apply(), so the write
 * reaches disk asynchronously while later reads in the same process already see the new value.
 * setShowBall also posts a ShowBallBean on the default EventBus, so saving the switch and acting
 * on it happen together. OCRResult is a plain static field and is never stored in preferences.
 */
package com.cyvidor.xycwhiteball.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvidor.xycwhiteball.Bean.ShowBallBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置的保存
 */
public class DataUtil {
    /** The text of the last OCR, for ToolOCRResultActivity. */
    public static String OCRResult;

    /**
     * Opens the same named file on each call. Keys with no setter here, such as "hideRecent", can
     * be written straight into this file and are still read below.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("DataUtil", Context.MODE_PRIVATE);
    }

    public static boolean getFisrtData(Context context) {
        // Defaults to true, so a fresh install reads as a first run until false is stored.
        return sp(context).getBoolean("FisrtData", true);
    }

    public static void setFisrtData(Context context, boolean value) {
        sp(context).edit().putBoolean("FisrtData", value).apply();
    }

    /** xy is "X" or "Y". */
    public static void setlocation(Context context, int value, String xy) {
        // The key is "location" plus xy, so "X" gives "locationX"; any other xy string makes a key
        // of its own.
        sp(context).edit().putInt("location" + xy, value).apply();
    }

    public static int getlocation(Context context, String xy) {
        // Defaults to 0 for a position that was never saved.
        return sp(context).getInt("location" + xy, 0);
    }

    public static int getSize(Context context) {
        return sp(context).getInt("size", 150);
    }

    public static void setSize(Context context, int value) {
        sp(context).edit().putInt("size", value).apply();
    }

    public static int getAlpha(Context context) {
        // Defaults to 1000. In FloatBallTest a stored 500 gives the ball an alpha of 0.5, so 1000
        // means fully opaque.
        return sp(context).getInt("alpha", 1000);
    }

    public static void setAlpha(Context context, int value) {
        sp(context).edit().putInt("alpha", value).apply();
    }

    public static boolean getShowBall(Context context) {
        return sp(context).getBoolean("showBall", false);
    }

    /** Saves the switch and shows or hides the ball at once. */
    public static void setShowBall(Context context, boolean value) {
        // Saved before the post, so a subscriber that rereads getShowBall sees the new value.
        sp(context).edit().putBoolean("showBall", value).apply();
        EventBus.getDefault().post(new ShowBallBean(value));
    }

    public static boolean getHideRecent(Context context) {
        return sp(context).getBoolean("hideRecent", false);
    }

    public static boolean getVip(Context context) {
        return sp(context).getBoolean("vip", false);
    }

    public static boolean getHasReadShareDown(Context context) {
        return sp(context).getBoolean("hasReadShareDown", false);
    }

    public static void setHasReadShareDown(Context context, boolean value) {
        sp(context).edit().putBoolean("hasReadShareDown", value).apply();
    }

    public static boolean getHasReadShareUpload(Context context) {
        return sp(context).getBoolean("hasReadShareUpload", false);
    }

    public static void setHasReadShareUpload(Context context, boolean value) {
        sp(context).edit().putBoolean("hasReadShareUpload", value).apply();
    }
}
