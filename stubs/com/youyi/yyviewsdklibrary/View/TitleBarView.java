package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the youyi view SDK's title bar: back, title (android:title in a layout, or setTitle) and
 * menu, each reported to the listener. The back and menu sides show the words that the layout gives them
 * (attributes backText and menuText, declared in the app's res/values/attrs.xml), else nothing.
 */
public class TitleBarView extends LinearLayout {
    private final TextView mBack;
    private final TextView mTitle;
    private final TextView mMenu;

    public interface onItemClickListener {
        void onBackClick(android.view.View view);

        void onTitleClick(android.view.View view);

        void onMenuClick(android.view.View view);
    }

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        mBack = text(context, word(context, attrs, "backText"));
        mTitle = text(context, "");
        mMenu = text(context, word(context, attrs, "menuText"));
        mTitle.setGravity(Gravity.CENTER);
        addView(mBack);
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mMenu);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        setTitle(a.getString(0));
        a.recycle();
    }

    private static String word(Context context, AttributeSet attrs, String name) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        String word = a.getString(0);
        a.recycle();
        return word;
    }

    private static TextView text(Context context, String s) {
        TextView view = new TextView(context);
        view.setText(s);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        return view;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnItemClickListener(final onItemClickListener listener) {
        mBack.setOnClickListener(listener::onBackClick);
        mTitle.setOnClickListener(listener::onTitleClick);
        mMenu.setOnClickListener(listener::onMenuClick);
    }
}
