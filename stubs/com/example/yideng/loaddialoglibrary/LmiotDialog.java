package com.example.yideng.loaddialoglibrary;

import android.content.Context;

import com.youyi.yyviewsdklibrary.LoadingDialog;

/** Stand-in for the yideng loading-dialog library: the youyi loading dialog. */
public class LmiotDialog {
    public static void show(Context context) {
        LoadingDialog.show(context, LoadingDialog.DialogType.CENTER, true, "");
    }

    public static void hidden() {
        LoadingDialog.hidden();
    }
}
