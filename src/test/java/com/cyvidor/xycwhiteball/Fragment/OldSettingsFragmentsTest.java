/*
 * Runs the same settings checks on two older fragments, AboutFragment and SysSettingFragment,
 * hosted in a bare BaseActivity, through one helper fed a constructor reference. The helper adds
 * the fragment, recreates the activity so the system rebuilds the fragment, and then clicks each
 * entry on the recreated host. Each click is checked by its toast, its started intent or the
 * host's finishing state. A third test flips the static ADSDK.mIsGDT flag and restores it in
 * finally, because that flag is shared by every test in the run.
 */
package com.cyvidor.xycwhiteball.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.cyvidor.xycwhiteball.AD.ADSDK;
import com.cyvidor.xycwhiteball.Activity.BaseActivity;
import com.cyvidor.xycwhiteball.Activity.WebViewActivity;
import com.cyvidor.xycwhiteball.AppTestBase;
import com.cyvidor.xycwhiteball.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The old settings (AboutFragment, SysSettingFragment): reward ad, feedback mail, the upgrade
 * check, the agreement pages and exit.
 */
public class OldSettingsFragmentsTest extends AppTestBase {

    /** ButterKnife's click listeners take one click per frame. */
    private static void click(BaseActivity host, int id) {
        host.findViewById(id).performClick();
        // Idling after each click lets the one-click-per-frame limit pass, so the next click is
        // not swallowed.
        idle();
    }

    private static void entries(java.util.function.Function<BaseActivity, Fragment> create) {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        // commitNow attaches the fragment synchronously, so it is in the manager before recreate
        // saves the state.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, create.apply(controller.get())).commitNow();
        // the fragment the system brings back after a rotation, without the constructor's context
        BaseActivity host = controller.recreate().get();
        // Views are read from the recreated host, so this checks that the restored fragment still
        // inflates and fills its version label.
        assertEquals("当前版本：1.0", ((TextView) host.findViewById(R.id.id_version)).getText().toString());

        // With mIsGDT left false, the reward button answers with a thank-you toast.
        click(host, R.id.id_bt_zan);
        assertEquals("感谢支持！", toast());
        click(host, R.id.id_bt_quetion);
        assertEquals(Intent.ACTION_SENDTO, shadowOf(host).getNextStartedActivity().getAction());
        click(host, R.id.id_bt_update);
        // The update click must leave the host running.
        assertFalse(host.isFinishing());

        click(host, R.id.id_private);
        Intent page = shadowOf(host).getNextStartedActivity();
        // These fragments open WebViewActivity, not the BatWebViewActivity used by the newer
        // settings tab.
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(ADSDK.HOST + "/private.html", page.getStringExtra("url"));
        click(host, R.id.id_server);
        assertEquals("《服务协议》", shadowOf(host).getNextStartedActivity().getStringExtra("title"));

        click(host, R.id.id_bt_exit);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(host.isFinishing());
        click(host, R.id.id_bt_exit);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(host.isFinishing());
    }

    @Test
    public void aboutFragment() {
        // The constructor reference lets entries build the fragment against the first host, before
        // the recreate.
        entries(AboutFragment::new);
    }

    @Test
    public void sysSettingFragment() {
        entries(SysSettingFragment::new);
    }

    @Test
    public void gdtHidesTheRewardButton() {
        // mIsGDT is static, so it is reset in finally to keep the other tests on the default path
        // even if an assertion fails.
        ADSDK.mIsGDT = true;
        try {
            BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
            // No recreate here: the fragment built with the host is enough to check the button's
            // visibility.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SysSettingFragment(host)).commitNow();
            assertEquals(View.GONE, host.findViewById(R.id.id_bt_zan).getVisibility());
        } finally {
            ADSDK.mIsGDT = false;
        }
    }
}
