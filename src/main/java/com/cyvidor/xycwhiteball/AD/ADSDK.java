package com.cyvidor.xycwhiteball.AD;

import android.content.Context;

/**
 * The ad wrapper. The ad network is not rebuilt here: showAD shows no ad and calls back at once.
 */
public class ADSDK {
    /** With the GDT ad configuration the share tab is removed. */
    public static boolean mIsGDT = false;
    /** Base address of the maker's pages (server.html, private.html, know.html, state.html). */
    public static final String HOST = "https://www.cyvidor.example";
    public static final String appFlag = "xycwhiteball";
    private static final ADSDK ourInstance = new ADSDK();

    public interface OnADFinishListener {
        void result(boolean isSuccess);
    }

    public static ADSDK getInstance() {
        return ourInstance;
    }

    public void showAD(Context context, boolean isFull, OnADFinishListener listener) {
        listener.result(false);
    }
}
