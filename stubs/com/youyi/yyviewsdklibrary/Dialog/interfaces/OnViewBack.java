package com.youyi.yyviewsdklibrary.Dialog.interfaces;

import android.view.View;

import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;

/** Stand-in for the youyi view SDK: hands the caller the dialog and its inflated layout. */
public interface OnViewBack {
    void result(XDialog xDialog, View view);
}
