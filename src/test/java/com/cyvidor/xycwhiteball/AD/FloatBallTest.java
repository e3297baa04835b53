/*
 * Drives the floating ball end to end under Robolectric. It stores a size, alpha and position,
 * switches the ball on and checks the overlay view against those values. Synthetic touches then
 * drag the ball and tap it, after which the actions grid is inspected and two of its entries are
 * clicked. Finally, ShowBallBean events hide and show the ball, and a stored switch that is off is
 * shown to override a show event.
 */
package com.cyvidor.xycwhiteball.AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.cyvidor.xycwhiteball.Activity.BatMainActivity;
import com.cyvidor.xycwhiteball.AppTestBase;
import com.cyvidor.xycwhiteball.Bean.ShowBallBean;
import com.cyvidor.xycwhiteball.FloatBallBind.BBindFloatActivity;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.DataUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/**
 * The floating ball: saved size, alpha and position; a drag saves where it is left; a tap opens
 * the grid of actions; ShowBallBean hides and shows it.
 */
public class FloatBallTest extends AppTestBase {

    /**
     * Builds a MotionEvent whose down time equals its event time and sends it straight into the
     * view's touch handling. recycle returns the event to the pool.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Asserts that exactly one overlay view exists before returning it, so a duplicate ball fails
     * here.
     */
    private static View ball() {
        assertEquals(1, overlayViews().size());
        return overlayViews().get(0);
    }

    @Test
    public void ballFollowsSettingsDragsAndOpensTheActions() {
        Robolectric.buildActivity(BatMainActivity.class).setup();
        MyApp app = MyApp.getInstance();
        DataUtil.setSize(app, 200);
        DataUtil.setAlpha(app, 500);
        DataUtil.setlocation(app, 40, "X");
        DataUtil.setlocation(app, 60, "Y");
        // The ball appears only with the overlay permission, so the permission is granted before
        // the switch posts its event.
        ShadowSettings.setCanDrawOverlays(true);
        DataUtil.setShowBall(app, true);
        idle();

        View ball = ball();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) ball.getLayoutParams();
        assertEquals(200, params.width);
        assertEquals(40, params.x);
        assertEquals(60, params.y);
        // A stored alpha of 500 is read as 500/1000 = 0.5.
        assertEquals(0.5f, ball.getAlpha(), 0.001f);

        touch(ball, MotionEvent.ACTION_DOWN, 100, 100);
        touch(ball, MotionEvent.ACTION_MOVE, 150, 180);
        touch(ball, MotionEvent.ACTION_UP, 150, 180);
        // The down at (100,100) and the up at (150,180) make a move of (50,80). Added to the saved
        // (40,60), that gives (90,140).
        assertEquals(90, DataUtil.getlocation(app, "X"));
        assertEquals(140, DataUtil.getlocation(app, "Y"));

        // A down and an up with no move in between count as a tap, which opens the actions dialog.
        touch(ball, MotionEvent.ACTION_DOWN, 150, 180);
        touch(ball, MotionEvent.ACTION_UP, 150, 180);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GridView grid = find(dialog.getWindow().getDecorView(), GridView.class);
        ListAdapter adapter = grid.getAdapter();
        assertEquals(5, adapter.getCount());
        // the full screenshot with no screen to cut: the action ran and closed the grid
        adapter.getView(1, null, grid).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("截图失败！", toast());

        // The returned intent is dropped, so the intent checked below is the one started by the
        // add button.
        nextStarted();
        adapter.getView(4, null, grid).findViewById(R.id.id_add).performClick();
        Intent add = nextStarted();
        assertEquals(BBindFloatActivity.class.getName(), add.getComponent().getClassName());
        // The grid sits in an overlay that has no Activity, so the start must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((add.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // While the stored switch is on, events alone hide and show the ball.
        EventBus.getDefault().post(new ShowBallBean(false));
        assertEquals(0, overlayViews().size());
        EventBus.getDefault().post(new ShowBallBean(true));
        ball();
        // Once the switch is stored as off, a show event no longer adds the ball.
        DataUtil.setShowBall(app, false);
        EventBus.getDefault().post(new ShowBallBean(true));
        assertEquals(0, overlayViews().size());
    }
}
