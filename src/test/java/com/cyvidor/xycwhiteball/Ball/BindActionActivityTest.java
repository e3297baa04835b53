/*
 * Opens the older bind screen on its three tabs and saves bindings through each kind of dialog. It
 * then calls DoActionUtils.doAction directly on hand-built beans to check what the saved details
 * do. The helpers switch the pager to a tab, find a row by its shown name, open the screen with or
 * without a binding to replace, and read the newest saved row. Results are checked through
 * BindBeanSqlUtil, not through the screen.
 */
package com.cyvidor.xycwhiteball.Ball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.camera2.CameraManager;
import android.net.wifi.WifiManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.Activity.BatMainActivity;
import com.cyvidor.xycwhiteball.AppTestBase;
import com.cyvidor.xycwhiteball.BallAction.ActionEnum;
import com.cyvidor.xycwhiteball.BallAction.DoActionUtils;
import com.cyvidor.xycwhiteball.BallAction.ToolOCRResultActivity;
import com.cyvidor.xycwhiteball.Bean.BindBean;
import com.cyvidor.xycwhiteball.Bean.BindBeanSqlUtil;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.DataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

/**
 * The old bind screen: tools, apps with search and system tabs; a new binding or a replaced one,
 * with the text, slider and two-choice dialogs; and the details the old actions run with (on/off, share the
 * screenshot or not). The old action set keeps its own table.
 */
public class BindActionActivityTest extends AppTestBase {

    /**
     * Switching without animation makes the pager create that tab's fragment. The lookup uses the
     * tag format FragmentPagerAdapter gives its pages. If no fragment has that tag, getView is
     * called on null and the test stops.
     */
    private static ListView page(BindActionActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.id_viewpager)).setCurrentItem(position, false);
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.id_viewpager + ":" + position).getView().findViewById(R.id.id_listview);
    }

    /**
     * Builds every row with a null convertView and compares its id_name text. A missing or renamed
     * action fails with the name in the error.
     */
    private static View row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.id_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Without an extra the screen adds a new binding. With bindID it overwrites the row that has
     * that id.
     */
    private static BindActionActivity open(String bindID) {
        Intent intent = new Intent(MyApp.getContext(), BindActionActivity.class);
        if (bindID != null) {
            intent.putExtra("bindID", bindID);
        }
        return Robolectric.buildActivity(BindActionActivity.class, intent).setup().get();
    }

    /**
     * Relies on searchList returning the newest row last. On an empty table, get(-1) throws.
     */
    private static BindBean last() {
        List<BindBean> list = BindBeanSqlUtil.getInstance().searchList();
        return list.get(list.size() - 1);
    }

    @Test
    public void bindsNewAndReplacesWithTheirDialogs() throws Exception {
        BatMainActivity main = Robolectric.buildActivity(BatMainActivity.class).setup().get();
        BindActionActivity activity = open(null);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("快捷工具", tabs.getTabAt(0).getText());
        assertEquals("系统设置", tabs.getTabAt(2).getText());
        // The tools tab has its list ready at once, so its loading view is already gone.
        assertEquals(View.GONE, ((View) page(activity, 0).getParent()).findViewById(R.id.id_loading).getVisibility());

        // TOOL_WEB asks for text: the typed value is saved as the detail, and the OK click closes
        // the screen.
        row(page(activity, 0), ActionEnum.TOOL_WEB.getActionName()).performClick();
        AlertDialog text = ShadowAlertDialog.getLatestAlertDialog();
        find(text.getWindow().getDecorView(), EditText.class).setText("https://www.example.com");
        text.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertEquals("TOOL_WEB", last().getBindActionType());
        assertEquals("https://www.example.com", last().getDetailJson());

        activity = open(null);
        row(page(activity, 2), ActionEnum.SYSTEM_VOLUME_NUM.getActionName()).performClick();
        Dialog slider = ShadowDialog.getLatestDialog();
        ((SeekBar) slider.findViewById(R.id.id_seekbar)).setProgress(70);
        text(slider.findViewById(R.id.id_my_buttomview), "确定").performClick();
        assertEquals("70", last().getDetailJson());

        activity = open(null);
        row(page(activity, 2), ActionEnum.SYSTEM_WIFI.getActionName()).performClick();
        // In the two-choice dialog, item 1 saves 0 here, and item 0 saves 1 in the Bluetooth step
        // below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        String wifi = last().getBindID();
        assertEquals("0", last().getDetailJson());

        // the pages the system brings back after a rotation keep their tab and the binding they replace
        ActivityController<BindActionActivity> replace = Robolectric.buildActivity(BindActionActivity.class,
                new Intent(MyApp.getContext(), BindActionActivity.class).putExtra("bindID", wifi)).setup().recreate();
        // The recreated screen still carries the bindID extra, so the Bluetooth choice overwrites
        // the WiFi row instead of adding a fourth.
        activity = replace.get();
        row(page(activity, 2), ActionEnum.SYSTEM_BLUE.getActionName()).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(activity.isFinishing());
        // Three rows remain: the web link, the volume level, and the overwritten WiFi row, now
        // SYSTEM_BLUE with detail 1.
        assertEquals(3, BindBeanSqlUtil.getInstance().searchList().size());
        assertEquals("SYSTEM_BLUE", BindBeanSqlUtil.getInstance().searchByID(wifi).getBindActionType());
        assertEquals("1", BindBeanSqlUtil.getInstance().searchByID(wifi).getDetailJson());

        // the two action sets never read each other's rows
        assertEquals(4, com.cyvidor.xycwhiteball.Bean.SQL.BindBeanSqlUtil.getInstance().searchList().size());
    }

    @Test
    public void appsTabSearchesInstalledApps() throws Exception {
        // installApp registers the package with a launcher entry, so the apps tab can list it by
        // its label.
        installApp("com.example.notes", "Notes");
        BindActionActivity activity = open(null);
        ListView apps = page(activity, 1);
        // The apps list fills in after some delay. This waits up to 100 × 20 ms, about two
        // seconds, for it to show, idling the main looper on each pass.
        for (int i = 0; i < 100 && apps.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            idle();
        }
        View fragment = (View) apps.getParent();
        ((EditText) fragment.findViewById(R.id.id_search_edit)).setText("Not");
        assertEquals(1, apps.getAdapter().getCount());
        apps.getAdapter().getView(0, null, apps).performClick();
        // An app binding stores the package name as its detail and the launcher label as its name.
        assertEquals("APP_OPEN", last().getBindActionType());
        assertEquals("com.example.notes", last().getDetailJson());
        assertEquals("Notes", last().getBindName());
    }

    /**
     * Native graphics mode makes the drawn text real pixels that the recognition step can read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenshotsShareWhenAskedAndFullOcrReadsTheScreen() throws Exception {
        Robolectric.buildActivity(BatMainActivity.class).setup();
        // A 640 × 160 white image with 72 px text at x 30 and baseline 110 keeps the whole string
        // inside the frame.
        Bitmap screen = Bitmap.createBitmap(640, 160, Bitmap.Config.ARGB_8888);
        screen.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(72);
        new Canvas(screen).drawText("HELLO 2026", 30, 110, paint);
        File file = new File(MyApp.getContext().getCacheDir(), "screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The test relies on this property pointing the screenshot actions at the file. The
        // finally block clears it so later tests do not see it.
        System.setProperty("stubs.screen", file.getPath());
        try {
            // Detail 0 starts no activity. Detail 1 starts one whose EXTRA_INTENT is an
            // ACTION_SEND carrying the image as EXTRA_STREAM.
            DoActionUtils.doAction(new BindBean(null, "s", "全屏截图", "TOOL_SHORTCUT_FULL", "", "", "0", 0, "t"));
            assertNull(nextStarted());
            DoActionUtils.doAction(new BindBean(null, "s", "全屏截图", "TOOL_SHORTCUT_FULL", "", "", "1", 0, "t"));
            Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            try (InputStream shared = MyApp.getContext().getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
                // Decoding the shared stream and finding a width of 640 ties the shared image to
                // the file written above.
                assertEquals(640, BitmapFactory.decodeStream(shared).getWidth());
            }

            DoActionUtils.doAction(new BindBean(null, "o", "全屏文字识别", "TOOL_OCR_FULL", "", "", "", 0, "t"));
            // Recognition finishes off the main looper, so awaitStarted polls for up to 30 s. The
            // assert message is DataUtil.OCRResult itself, so a failure shows what was read.
            Intent result = awaitStarted();
            assertEquals(ToolOCRResultActivity.class.getName(), result.getComponent().getClassName());
            assertTrue(DataUtil.OCRResult, DataUtil.OCRResult.contains("HELLO 2026"));
        } finally {
            System.clearProperty("stubs.screen");
        }
    }

    @Test
    public void onOffDetailsDriveWifiBluetoothAndLight() {
        CameraManager camera = (CameraManager) MyApp.getContext().getSystemService(Context.CAMERA_SERVICE);
        // A registered camera gives the light action a torch to switch.
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        WifiManager wifi = (WifiManager) MyApp.getContext().getSystemService(Context.WIFI_SERVICE);
        // Runs once on and once off, checking WiFi, Bluetooth and the torch after each pass, so
        // all three end switched off.
        for (String detail : new String[]{"1", "0"}) {
            boolean on = "1".equals(detail);
            DoActionUtils.doAction(new BindBean(null, "w", "w", "SYSTEM_WIFI", "", "", detail, 0, "t"));
            DoActionUtils.doAction(new BindBean(null, "b", "b", "SYSTEM_BLUE", "", "", detail, 0, "t"));
            DoActionUtils.doAction(new BindBean(null, "l", "l", "SYSTEM_LIGHT", "", "", detail, 0, "t"));
            assertEquals(on, wifi.isWifiEnabled());
            assertEquals(on, BluetoothAdapter.getDefaultAdapter().isEnabled());
            assertEquals(on, shadowOf(camera).getTorchMode("0"));
        }
        assertFalse(wifi.isWifiEnabled());
    }
}
