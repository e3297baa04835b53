/*
 * Opens the ball settings screen with a saved size and a shown ball, moves both sliders, then
 * checks the stored values and the overlay view's width and alpha.
 */
package com.cyvidor.xycwhiteball.Activity;

import static org.junit.Assert.assertEquals;

import android.view.WindowManager;
import android.widget.SeekBar;

import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.AppTestBase;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.DataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSettings;

/**
 * Ball settings: the sliders open at the saved values / 10, save ten times their position and
 * redraw the ball.
 */
public class SetIconActivityTest extends AppTestBase {

    @Test
    public void slidersSaveTimesTenAndRedrawTheBall() {
        // Overlay permission and the show flag are set before the activity starts, so moving a
        // slider has a ball on screen to update.
        ShadowSettings.setCanDrawOverlays(true);
        DataUtil.setShowBall(MyApp.getContext(), true);
        DataUtil.setSize(MyApp.getContext(), 125);
        SetIconActivity activity = Robolectric.buildActivity(SetIconActivity.class).setup().get();
        SeekBar width = activity.findViewById(R.id.id_ball_seekbar_width);
        SeekBar alpha = activity.findViewById(R.id.id_ball_seekbar_alpha);
        // Integer division truncates, so a saved size of 125 opens at 12.
        assertEquals(12, width.getProgress());
        assertEquals(100, alpha.getProgress());

        width.setProgress(20);
        alpha.setProgress(50);
        // Progress 20 saves 200 and progress 50 saves 500. The view's alpha is the stored value
        // over 1000, so 500 gives 0.5.
        assertEquals(200, DataUtil.getSize(activity));
        assertEquals(500, DataUtil.getAlpha(activity));
        assertEquals(1, overlayViews().size());
        assertEquals(200, ((WindowManager.LayoutParams) overlayViews().get(0).getLayoutParams()).width);
        assertEquals(0.5f, overlayViews().get(0).getAlpha(), 0.001f);
    }
}
