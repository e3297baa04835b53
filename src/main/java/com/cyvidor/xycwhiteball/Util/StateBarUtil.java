/*
 * Lets an Activity draw under a transparent status bar and moves chosen views down by the status
 * bar's height. Pair immersive with setPadding or setMargin on the view that must stay below the
 * bar. Each of those two adds the height again on every call, so apply it once per view.
 */
package com.cyvidor.xycwhiteball.Util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 沉浸式状态栏: the screen draws under a transparent status bar, and its title bar keeps clear of it.
 */
public class StateBarUtil {

    public static void immersive(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN extends the content under the bar, and LAYOUT_STABLE keeps the insets
        // steady as system bars show and hide.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private static int statusBarHeight(Activity activity) {
        // Reads the platform's own dimension and returns 0 when the resource is absent, which
        // leaves the view where it is.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setPadding(Activity activity, View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight(activity), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setMargin(Activity activity, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a view whose layout params carry margins can be moved; any other view is left
        // unchanged.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin += statusBarHeight(activity);
            view.setLayoutParams(params);
        }
    }
}
