/*
 * Drives the older ball tab inside a recreated host activity. It covers the show switch with
 * permission missing and then granted, the two entries that open the ball settings, the grid's add
 * tile, and a tap that runs a saved binding. It also runs the three items of the long-press menu.
 * Each step checks the toast, dialog, stored flag, started intent or database row that results.
 * The row seeded at the start is renamed, replaced and finally deleted.
 */
package com.cyvidor.xycwhiteball.Ball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Switch;

import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.Activity.BaseActivity;
import com.cyvidor.xycwhiteball.Activity.SetIconActivity;
import com.cyvidor.xycwhiteball.AppTestBase;
import com.cyvidor.xycwhiteball.Bean.BindBean;
import com.cyvidor.xycwhiteball.Bean.BindBeanSqlUtil;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.DataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSettings;

/**
 * The old ball tab: the switch with the Xiaomi check, the settings entry, the add tile after the
 * ad stand-in, a tap running the old action, and the long-press rename, replace and delete.
 */
public class BallFragmentTest extends AppTestBase {

    /**
     * The activity after recreation. Started activities are read from it because the fragment now
     * lives there.
     */
    private BaseActivity host;

    /**
     * commitNow adds the first fragment synchronously, so it exists when recreate saves state. The
     * result is the fragment found in android.R.id.content of the new activity.
     */
    private BallFragment show() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BallFragment(controller.get())).commitNow();
        // the fragment the system brings back after a rotation, without the constructor's context
        host = controller.recreate().get();
        return (BallFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void switchSettingsAddRunAndMenu() {
        // One saved binding that opens the WiFi settings. It is the grid's first item and the
        // target of every long-press step.
        BindBeanSqlUtil.getInstance().add(new BindBean(null, "wifi", "WiFi设置", "SYSTEM_GOTO_WIFI", "WiFi设置", "", "", 0, "t"));
        BallFragment fragment = show();
        Switch ballSwitch = find(fragment.getView().findViewById(R.id.id_open_layout), Switch.class);
        // Without overlay permission, the click shows a toast and the switch stays unchecked.
        ballSwitch.performClick();
        assertEquals("请先打开悬浮权限！", toast());
        assertFalse(ballSwitch.isChecked());

        ShadowSettings.setCanDrawOverlays(true);
        // With permission granted, a manufacturer string set and the app op set to ignored, the
        // click shows a dialog and leaves the show flag false.
        ShadowBuild.setManufacturer("Xiaomi");
        AppOpsManager ops = (AppOpsManager) MyApp.getContext().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(10021, Process.myUid(), MyApp.getContext().getPackageName(), AppOpsManager.MODE_IGNORED);
        ballSwitch.performClick();
        assertEquals("温馨提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(DataUtil.getShowBall(MyApp.getContext()));
        // The positive button opens this app's details page in system settings. idle lets the work
        // posted by the click run first.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        // Once the same op is allowed, the click stores the show flag as true.
        shadowOf(ops).setMode(10021, Process.myUid(), MyApp.getContext().getPackageName(), AppOpsManager.MODE_ALLOWED);
        ballSwitch.performClick();
        assertTrue(DataUtil.getShowBall(MyApp.getContext()));

        // getNextStartedActivity removes the intent it returns, so each assert sees only the start
        // caused by the click just before it.
        fragment.getView().findViewById(R.id.id_setting_layout).performClick();
        assertEquals(SetIconActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        text(fragment.getView().findViewById(R.id.id_title_float), "设置").performClick();
        assertEquals(SetIconActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        GridView grid = fragment.getView().findViewById(R.id.id_gridview);
        // Two items: the seeded binding at position 0 and the add tile at position 1.
        assertEquals(2, grid.getAdapter().getCount());
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.id_add).performClick();
        assertEquals(BindActionActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // getView with a null convertView builds a fresh row each time, with the adapter's
        // listeners bound, so the clicks reach the fragment's handlers.
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted().getAction());

        grid.getAdapter().getView(0, null, grid).performLongClick();
        // Menu item 0 renames. After the positive button, the new text is saved to the row with
        // the same bind id.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        find(rename.getWindow().getDecorView(), EditText.class).setText("无线");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("无线", BindBeanSqlUtil.getInstance().searchByID("wifi").getBindName());

        grid.getAdapter().getView(0, null, grid).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Menu item 1 replaces: the bind screen receives the row's bind id as the bindID extra.
        Intent replace = shadowOf(host).getNextStartedActivity();
        assertEquals(BindActionActivity.class.getName(), replace.getComponent().getClassName());
        assertEquals("wifi", replace.getStringExtra("bindID"));

        grid.getAdapter().getView(0, null, grid).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // Menu item 2 deletes the row, and the grid is left with only the add tile.
        assertNull(BindBeanSqlUtil.getInstance().searchByID("wifi"));
        assertEquals(1, grid.getAdapter().getCount());
    }
}
