/*
 * Drives the settings tab of BatMainActivity under Robolectric and checks each entry by the
 * intent, toast or dialog it produces. The tab is reached by selecting its item on the bottom
 * navigation and flushing fragment transactions. Each click's started intent is then read back in
 * click order. Feedback mail is tried twice, with activity resolution off and then on, and exit is
 * tried with the negative button before the positive one, so finishing can only follow a confirm.
 */
package com.cyvidor.xycwhiteball.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.widget.TextView;

import com.youyi.yyviewsdklibrary.YYSDK;
import com.cyvidor.xycwhiteball.AD.ADSDK;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.Activity.BatMainActivity;
import com.cyvidor.xycwhiteball.Activity.BatWebViewActivity;
import com.cyvidor.xycwhiteball.AppTestBase;
import com.cyvidor.xycwhiteball.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The settings tab: version, sharing-list pages, feedback mail, update via the market, the
 * agreement pages, and exit on confirm only.
 */
public class BallSysSettingFragmentTest extends AppTestBase {

    @Test
    public void settingsEntries() {
        BatMainActivity activity = Robolectric.buildActivity(BatMainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_setting);
        // Flushes any fragment transaction queued by the tab switch so the settings views exist
        // before they are looked up.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals("当前版本：1.0", ((TextView) activity.findViewById(R.id.id_version)).getText().toString());
        // The remain area is expected to hold no view with the rating wording, so this tab shows
        // no rating prompt.
        assertNull(text(activity.findViewById(R.id.id_remain), "给个好评"));

        activity.findViewById(R.id.bt_share_list).performClick();
        // Each share button is checked only by the data URI of the intent it starts, which must
        // equal the matching YYSDK URL constant.
        assertEquals(YYSDK.SHARE_LIST_URL, nextStarted().getDataString());
        activity.findViewById(R.id.bt_share_sdk).performClick();
        assertEquals(YYSDK.SHARE_SDK_URL, nextStarted().getDataString());

        activity.findViewById(R.id.id_bt_quetion).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("悬浮白球意见反馈 版本：1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // With checkActivities(true) Robolectric starts only intents that resolve to a registered
        // activity, and no mail app is registered, so this second click takes the no-mail branch
        // and toasts.
        shadowOf(MyApp.getInstance()).checkActivities(true);
        activity.findViewById(R.id.id_bt_quetion).performClick();
        assertEquals("手机未安装邮件应用", toast());
        // Switched off again so the market and web-page intents below start without a matching
        // handler.
        shadowOf(MyApp.getInstance()).checkActivities(false);

        activity.findViewById(R.id.id_bt_update).performClick();
        // The update entry opens the market details page for the app's own package.
        assertEquals("market://details?id=com.cyvidor.xycwhiteball", nextStarted().getDataString());

        activity.findViewById(R.id.id_server).performClick();
        Intent server = shadowOf(activity).getNextStartedActivity();
        assertEquals(BatWebViewActivity.class.getName(), server.getComponent().getClassName());
        assertEquals("《服务协议》", server.getStringExtra("title"));
        // The agreement pages go to BatWebViewActivity with a title extra and a url built on
        // ADSDK.HOST.
        assertEquals(ADSDK.HOST + "/server.html", server.getStringExtra("url"));
        activity.findViewById(R.id.id_private).performClick();
        assertEquals(ADSDK.HOST + "/private.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        activity.findViewById(R.id.id_bt_exit).performClick();
        // Negative button first: the activity must keep running, which proves that exit happens
        // only on confirm.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work posted by the dialog click before isFinishing is read.
        idle();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.id_bt_exit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
