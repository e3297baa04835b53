package com.youyi.yyviewsdklibrary.Dialog.interfaces;

/** Stand-in for the youyi view SDK: a picked menu entry. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
