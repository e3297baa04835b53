package com.youyi.yyviewsdklibrary.Dialog.core;

import android.app.Dialog;
import android.content.Context;

/** Stand-in for the youyi view SDK: the dialog that YYSDK.showDefine shows. */
public class XDialog extends Dialog {
    public XDialog(Context context) {
        super(context);
    }
}
