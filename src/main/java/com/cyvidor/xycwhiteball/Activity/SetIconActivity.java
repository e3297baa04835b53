/*
 * Lets the user tune the floating ball's size and transparency with two seek bars. onCreate
 * inflates the layout, binds the views and only then calls initView, which needs the bound fields.
 * Each bar starts at the stored value divided by ten. On every progress change it writes the
 * progress times ten back through DataUtil and asks MyApp to show the float view again, so the
 * ball reflects the new value while the bar moves.
 */
package com.cyvidor.xycwhiteball.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.DataUtil;

/**
 * 设置悬浮球的活动
 */

public class SetIconActivity extends BaseActivity {

    @Bind(R.id.id_setting_title)
    LmiotTitleBar mIdSettingTitle;
    @Bind(R.id.id_ball_seekbar_alpha)
    SeekBar mIdBallSeekbarAlpha;
    @Bind(R.id.id_ball_seekbar_width)
    SeekBar mIdBallSeekbarWidth;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ball_setting);
        // Must run before initView, because initView sets listeners and progress on these fields
        // and would find them null otherwise.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {

        mIdSettingTitle.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                SetIconActivity.this.finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });

        //设置悬浮球大小
        int size = DataUtil.getSize(this);
        // The stored size is kept in steps of ten, so the bar shows a tenth of it: stored 150
        // gives progress 15. Integer division drops any remainder, so 155 also shows 15.
        mIdBallSeekbarWidth.setProgress(size / 10);
        // The listener is attached after setProgress, so filling in the stored value does not
        // write it back or redraw the ball.
        mIdBallSeekbarWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Reverses the scaling: progress 15 becomes size 150 before it is saved.
                i = i * 10;
                Log.d("BallSettingActivity", "悬浮球大小i是:" + i);
                DataUtil.setSize(SetIconActivity.this,i);
                // Runs on every change, including each step of a drag, so the ball is shown again
                // many times during one gesture.
                MyApp.getInstance().showFloatView();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //设置透明度
        int alpha = DataUtil.getAlpha(this);
        mIdBallSeekbarAlpha.setProgress(alpha / 10);
        mIdBallSeekbarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                Log.d("BallSettingActivity", "透明度i是:" + i);
                // Same tenfold scaling as the size bar: progress 7 is stored as alpha 70.
                DataUtil.setAlpha(SetIconActivity.this,i * 10);
                MyApp.getInstance().showFloatView();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }
}
