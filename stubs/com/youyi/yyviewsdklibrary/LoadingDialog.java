package com.youyi.yyviewsdklibrary;

import android.app.ProgressDialog;
import android.content.Context;

/** Stand-in for the youyi view SDK's loading dialog: one spinner dialog at a time. */
public class LoadingDialog {
    public enum DialogType {CENTER}

    private static ProgressDialog sDialog;

    public static void show(Context context, DialogType type, boolean cancelable, String msg) {
        hidden();
        sDialog = new ProgressDialog(context);
        sDialog.setMessage(msg);
        sDialog.setCancelable(cancelable);
        YYSDK.show(sDialog, context);
    }

    public static void hidden() {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }
}
