package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Stand-in for the youyi view SDK's setting row: a name (android:title) and a switch. Only the user's
 * toggle reaches onChecked; setChecked does not.
 */
public class MyNameDetailView extends LinearLayout {
    private final Switch mSwitch;
    private boolean mSetting;
    private onItemClickListener mListener;

    public interface onItemClickListener {
        void onChecked(boolean isChecked);

        void onItemClick(android.view.View view);
    }

    public MyNameDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        TextView name = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        name.setText(a.getString(0));
        a.recycle();
        name.setTextSize(16);
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSwitch = new Switch(context);
        addView(mSwitch);
        mSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            if (!mSetting && mListener != null) {
                mListener.onChecked(isChecked);
            }
        });
        setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(v);
            }
        });
    }

    public void setChecked(boolean checked) {
        mSetting = true;
        mSwitch.setChecked(checked);
        mSetting = false;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }
}
