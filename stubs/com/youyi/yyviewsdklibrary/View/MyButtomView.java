package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the youyi view SDK: a dialog's bottom bar with cancel, title and sure. */
public class MyButtomView extends LinearLayout {
    private final TextView mCancel;
    private final TextView mTitle;
    private final TextView mSure;

    public interface onItemClickListener {
        void onCancelClick(android.view.View view);

        void onSureClick(android.view.View view);
    }

    public MyButtomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        mCancel = new TextView(context);
        mCancel.setText("取消");
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mSure = new TextView(context);
        mSure.setText("确定");
        addView(mCancel);
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mSure);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnItemClickListener(final onItemClickListener listener) {
        mCancel.setOnClickListener(listener::onCancelClick);
        mSure.setOnClickListener(listener::onSureClick);
    }
}
