package com.lmiot.tiblebarlibrary;

import android.content.Context;
import android.util.AttributeSet;

import com.youyi.yyviewsdklibrary.View.TitleBarView;

/** Stand-in for the lmiot title bar library: the same back, title and menu bar as the youyi one. */
public class LmiotTitleBar extends TitleBarView {

    public interface onItemClickListener extends TitleBarView.onItemClickListener {
    }

    public LmiotTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
