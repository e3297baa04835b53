package com.youyi.yyscreencutlibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

/**
 * Stand-in for the youyi screen-capture SDK. There is no screen to capture here: what the screen shows
 * is the image file named by the system property stubs.screen; unset or unreadable, the cut fails.
 */
public class YYScreenCutSDK {
    private static final YYScreenCutSDK INSTANCE = new YYScreenCutSDK();

    public interface OnCutListener {
        void result(boolean success, Bitmap bitmap);
    }

    public static YYScreenCutSDK getInstance() {
        return INSTANCE;
    }

    public void cutFull(Context context, OnCutListener listener) {
        cutRect(context, null, listener);
    }

    /** The region of the screen, or the whole screen when it is null. */
    public void cutRect(Context context, Rect region, OnCutListener listener) {
        String file = System.getProperty("stubs.screen");
        Bitmap screen = file == null ? null : BitmapFactory.decodeFile(file);
        if (screen == null) {
            listener.result(false, null);
        } else if (region == null) {
            listener.result(true, screen);
        } else {
            listener.result(true, Bitmap.createBitmap(screen, region.left, region.top, region.width(), region.height()));
        }
    }
}
