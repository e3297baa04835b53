package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.youyi.yyviewsdklibrary.YYSDK;

/**
 * Stand-in for the youyi permission SDK: reports whether the overlay permission, MIUI's background
 * pop-up op and the runtime permissions are granted, and opens the overlay-permission page.
 */
public class YYPerUtils {

    public static boolean hasOp() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(YYSDK.app());
    }

    public static void openOp() {
        Context app = YYSDK.app();
        app.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + app.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static boolean isXiaoMi() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** MIUI's "show pop-ups while in the background" app op. */
    private static final int OP_XIAOMI_BACKGROUND_START = 10021;

    /** Whether MIUI lets this app pop up windows from the background. */
    public static boolean hasXiaoMiOP() {
        Context app = YYSDK.app();
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        return ops.checkOpNoThrow(OP_XIAOMI_BACKGROUND_START, Process.myUid(), app.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    public static void callThree(Context context, String reason, OnPerListener listener) {
        check(context, Manifest.permission.CALL_PHONE, reason, listener);
    }

    public static void sdThree(Context context, String reason, OnPerListener listener) {
        check(context, Manifest.permission.READ_EXTERNAL_STORAGE, reason, listener);
    }

    public static void sdMIThree(Context context, String reason, OnPerListener listener) {
        check(context, Manifest.permission.READ_EXTERNAL_STORAGE, reason, listener);
    }

    public static void cameraThree(Context context, String reason, OnPerListener listener) {
        check(context, Manifest.permission.CAMERA, reason, listener);
    }

    private static void check(Context context, String permission, String reason, OnPerListener listener) {
        boolean granted = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        listener.result(granted, granted ? "" : reason);
    }
}
