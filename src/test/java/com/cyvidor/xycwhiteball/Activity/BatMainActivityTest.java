/*
 * Launches BatMainActivity under Robolectric and checks its startup behavior. The tests cover
 * first-run seeding of four bound actions, the exit of a non-debuggable build, showing the ball
 * only with the permission and the switch on, tab switching, the smaller menu when ADSDK.mIsGDT is
 * set, and exclusion from recents driven by the hideRecent preference. Each launch builds a fresh
 * activity, but the database and preferences persist across launches within a test. The once-only
 * seeding check and the recents check rely on that.
 */
package com.cyvidor.xycwhiteball.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.design.widget.BottomNavigationView;

import com.cyvidor.xycwhiteball.AD.ADSDK;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.AppTestBase;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBean;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBeanSqlUtil;
import com.cyvidor.xycwhiteball.FloatBallBind.BBindFragment;
import com.cyvidor.xycwhiteball.Fragment.BallSysSettingFragment;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.ShareAction.ShareFragment;
import com.cyvidor.xycwhiteball.Util.DataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;
import java.util.List;

/**
 * Launch, and hiding from recents: the manifest's MyApp, then the launcher activity.
 */
public class BatMainActivityTest extends AppTestBase {

    @Test
    public void firstRunSeedsFourActionsOnceAndShowsTheBallTab() {
        // setup runs create, start and resume, so the first-run work is finished by the time get
        // returns.
        BatMainActivity activity = Robolectric.buildActivity(BatMainActivity.class).setup().get();
        List<BindBean> list = BindBeanSqlUtil.getInstance().searchList();
        // The order is checked as well as the count: TOOL_OCR_RECT, TOOL_SHORTCUT_FULL, then
        // WxZxing and ZfbZxing.
        assertEquals(4, list.size());
        assertEquals("TOOL_OCR_RECT", list.get(0).getBindID());
        assertEquals("TOOL_SHORTCUT_FULL", list.get(1).getBindID());
        assertEquals("WxZxing", list.get(2).getBindID());
        assertEquals("ZfbZxing", list.get(3).getBindID());
        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout) instanceof BBindFragment);

        // A second launch in the same test must not seed again, so searchAll still counts four
        // rows.
        Robolectric.buildActivity(BatMainActivity.class).setup();
        assertEquals(4, BindBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void releaseBuildWithRefusedSignatureExits() {
        // Clears FLAG_DEBUGGABLE, the flag that DebugUtli.isDebugVersion tests. The launch then
        // counts as a release build, and the activity finishes itself during setup.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        BatMainActivity activity = Robolectric.buildActivity(BatMainActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ballShowsAtLaunchOnlyWhenPermittedAndSwitchedOn() {
        // The switch is on but the overlay permission is not granted, so no ball appears.
        DataUtil.setShowBall(MyApp.getContext(), true);
        Robolectric.buildActivity(BatMainActivity.class).setup();
        assertEquals(0, overlayViews().size());

        // Same switch, now with the permission: exactly one overlay view appears.
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildActivity(BatMainActivity.class).setup();
        assertEquals(1, overlayViews().size());
    }

    @Test
    public void navigationSwapsTheTabsAndGdtDropsTheShareTab() {
        ActivityController<BatMainActivity> controller = Robolectric.buildActivity(BatMainActivity.class).setup();
        BatMainActivity activity = controller.get();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        // setSelectedItemId fires the selection listener as a tap would, and
        // executePendingTransactions applies the fragment swap at once.
        navigation.setSelectedItemId(R.id.id_menu_search);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout) instanceof ShareFragment);
        navigation.setSelectedItemId(R.id.id_menu_setting);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout) instanceof BallSysSettingFragment);

        // the tab the system brings back after a rotation builds its view without the constructor's context
        controller.recreate();
        idle();
        // After recreate the frame shows the ball tab again, not the settings tab that was
        // selected before.
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout) instanceof BBindFragment);

        // mIsGDT is a static flag, so it is reset in finally to keep it from leaking into other
        // tests.
        ADSDK.mIsGDT = true;
        try {
            BatMainActivity gdt = Robolectric.buildActivity(BatMainActivity.class).setup().get();
            BottomNavigationView gdtNavigation = gdt.findViewById(R.id.navigation);
            assertNull(gdtNavigation.getMenu().findItem(R.id.id_menu_search));
            // Two items remain once the share tab is dropped.
            assertEquals(2, gdtNavigation.getMenu().size());
        } finally {
            ADSDK.mIsGDT = false;
        }
    }

    @Test
    public void resumeHidesFromRecentsPerTheSetting() {
        // Registers one fake AppTask so its excluded-from-recents state can be read after launch.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf((ActivityManager) MyApp.getContext().getSystemService(Context.ACTIVITY_SERVICE))
                .setAppTasks(Collections.singletonList(task));
        Robolectric.buildActivity(BatMainActivity.class).setup();
        // hideRecent defaults to false, so the task stays in recents.
        assertFalse(((ShadowAppTask) Shadow.extract(task)).isExcludedFromRecents());

        // Written directly because DataUtil has no setter for hideRecent; it is the same file and
        // key that getHideRecent reads.
        MyApp.getContext().getSharedPreferences("DataUtil", Context.MODE_PRIVATE).edit().putBoolean("hideRecent", true).apply();
        Robolectric.buildActivity(BatMainActivity.class).setup();
        // The next launch reads true and excludes the task from recents.
        assertTrue(((ShadowAppTask) Shadow.extract(task)).isExcludedFromRecents());
    }
}
