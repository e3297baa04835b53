/*
 * Checks the ball tab of BatMainActivity. The grid shows five cells, and the title bar's settings
 * entry opens SetIconActivity. Without overlay permission the ball switch refuses to turn on; with
 * it, the switch adds and removes one overlay view while saving the show-ball setting.
 */
package com.cyvidor.xycwhiteball.FloatBallBind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.widget.GridView;
import android.widget.Switch;

import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.Activity.BatMainActivity;
import com.cyvidor.xycwhiteball.Activity.SetIconActivity;
import com.cyvidor.xycwhiteball.AppTestBase;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.DataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSettings;

/**
 * The ball tab: the grid of bindings with the add tile, the ball switch, the settings entry.
 */
public class BBindFragmentTest extends AppTestBase {

    @Test
    public void gridSwitchAndSettings() {
        BatMainActivity activity = Robolectric.buildActivity(BatMainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.id_gridview);
        assertEquals(5, grid.getAdapter().getCount());

        Switch ballSwitch = find(activity.findViewById(R.id.id_open_layout), Switch.class);
        // Discards any intent started during launch so that the next read is the switch's.
        nextStarted();
        // Without overlay permission the switch toasts, opens the overlay permission page and
        // stays off, and the stored setting stays false.
        ballSwitch.performClick();
        assertEquals("请先打开悬浮权限！", toast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());
        assertFalse(ballSwitch.isChecked());
        assertFalse(DataUtil.getShowBall(MyApp.getContext()));

        ShadowSettings.setCanDrawOverlays(true);
        // With permission, turning the switch on stores true and attaches one overlay view;
        // turning it off removes that view.
        ballSwitch.performClick();
        idle();
        assertTrue(DataUtil.getShowBall(MyApp.getContext()));
        assertEquals(1, overlayViews().size());
        ballSwitch.performClick();
        idle();
        assertEquals(0, overlayViews().size());

        TitleBarView title = activity.findViewById(R.id.id_title_float);
        text(title, "设置").performClick();
        Intent settings = nextStarted();
        assertEquals(SetIconActivity.class.getName(), settings.getComponent().getClassName());
    }
}
