/*
 * Drives ToolDoActionMethod.doAction with hand-built bindings and checks what each action type
 * does: the intents it starts, its toasts, dialogs and saved files, and the ringer, volume,
 * brightness and torch state. run wraps a type, value and progress into a BindBean and dispatches
 * it. save writes a bitmap as a PNG into the cache directory, and its path is put in the
 * stubs.screen or stubs.camera property as the image the capture and scan actions get. Native
 * graphics mode gives real bitmap encoding and text drawing, which the screenshot, OCR and QR
 * tests depend on. clearDevices resets those properties and the EventBus registration after every
 * test.
 */
package com.cyvidor.xycwhiteball.BallAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.provider.Settings;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.AppTestBase;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBean;
import com.cyvidor.xycwhiteball.Bean.SQL.ValueBean;
import com.cyvidor.xycwhiteball.Bean.ShowBallBean;
import com.cyvidor.xycwhiteball.Util.DataUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Running a binding through ToolDoActionMethod, with each kind's rules.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolDoActionMethodTest extends AppTestBase {
    /**
     * Holds each ShowBallBean's isShow value in arrival order; it fills only while the test is
     * registered on EventBus.
     */
    private final List<Boolean> ballEvents = new ArrayList<>();

    /**
     * EventBus calls this for every posted ShowBallBean once register(this) has run, and appending
     * keeps the hide/show order checkable.
     */
    @Subscribe
    public void onBall(ShowBallBean bean) {
        ballEvents.add(bean.isShow());
    }

    @After
    public void clearDevices() {
        // Cleared so that a later test starts with no screen or camera image and takes the failure
        // path.
        System.clearProperty("stubs.screen");
        System.clearProperty("stubs.camera");
        // Only the screenshot test registers, so the check skips unregistering in the others.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Builds a binding of the given action type. Its ValueBean carries value (a package, URL,
     * number, file path or null) and progress, which volume and brightness read as a percentage.
     * The binding is then run against the app context.
     */
    private static void run(String type, String value, int progress) {
        ValueBean valueBean = new ValueBean();
        valueBean.setValue(value);
        valueBean.setProgress(progress);
        BindBean bean = new BindBean();
        bean.setBindActionType(type);
        bean.setMValueBean(valueBean);
        ToolDoActionMethod.doAction(MyApp.getContext(), bean);
    }

    /**
     * Writes the bitmap as a lossless PNG into the cache directory under name, overwriting any
     * earlier file, and returns its path. The quality of 100 has no effect on PNG.
     */
    private static String save(Bitmap bitmap, String name) throws Exception {
        File file = new File(MyApp.getContext().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void opensAppsLinksAndPagesAsNewTasks() {
        // After installApp, APP_OPEN must start the package's launch activity, named
        // <package>.Main here, with the NEW_TASK bit set in its flags.
        installApp("com.example.maps", "Maps");
        run("APP_OPEN", "com.example.maps", 0);
        Intent started = nextStarted();
        assertEquals("com.example.maps.Main", started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // An uninstalled package starts nothing and only shows the install-prompt toast.
        run("APP_OPEN", "com.example.absent", 0);
        assertNull(nextStarted());
        assertEquals("请先安装该应用！", toast());

        // Link-style actions put the value straight into the intent data. TOOL_QQ appends the
        // number as uin, and TOOL_ZFB_SHOU ignores its null value and builds an alipays: URI
        // itself.
        run("TOOL_URL_SCHEME", "weixin://scan", 0);
        assertEquals("weixin://scan", nextStarted().getDataString());
        run("TOOL_WEB", "https://www.example.com", 0);
        assertEquals("https://www.example.com", nextStarted().getDataString());
        run("TOOL_QQ", "10000", 0);
        assertTrue(nextStarted().getDataString().endsWith("uin=10000"));
        run("TOOL_ZFB_SHOU", null, 0);
        assertTrue(nextStarted().getDataString().startsWith("alipays://"));
        run("SYSTEM_GOTO_WIFI", null, 0);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted().getAction());

        // Before WeChat is installed the scan shortcut only toasts; afterwards it starts an intent
        // that carries the scanner-shortcut extra set to true.
        run("WxZxing", null, 0);
        assertEquals("请先安装微信！", toast());
        installApp("com.tencent.mm", "微信");
        run("WxZxing", null, 0);
        assertTrue(nextStarted().getBooleanExtra("LauncherUI.From.Scaner.Shortcut", false));
        // From here the shadow application makes startActivity fail for intents that no activity
        // resolves. ZfbZxing, with Alipay absent, must still end in its toast.
        shadowOf(MyApp.getInstance()).checkActivities(true);
        run("ZfbZxing", null, 0);
        assertEquals("请先安装支付宝！", toast());
    }

    @Test
    public void callNeedsThePermission() {
        // Without CALL_PHONE granted, TOOL_CALL starts nothing; with it, TOOL_CALL starts an
        // ACTION_CALL intent for tel:10086.
        run("TOOL_CALL", "10086", 0);
        assertNull(nextStarted());
        shadowOf(MyApp.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        run("TOOL_CALL", "10086", 0);
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10086", call.getDataString());
    }

    @Test
    public void screenshotsAreSavedAndShownTheRectWithTheBallHidden() throws Exception {
        EventBus.getDefault().register(this);
        // With no stubs.screen image the full capture fails and reports this with a toast.
        run("TOOL_SHORTCUT_FULL", null, 0);
        assertEquals("截图失败！", toast());

        Bitmap screen = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        screen.eraseColor(Color.BLUE);
        System.setProperty("stubs.screen", save(screen, "screen.png"));
        ballEvents.clear();
        // The rect capture hides the ball before capturing and shows it again afterwards, so the
        // events arrive as false and then true. isCut is back to false when the call returns.
        run("TOOL_SHORTCUT_RECT", null, 0);
        assertEquals(List.of(false, true), ballEvents);
        assertTrue(MyApp.isCut == false);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // The dialog's picture must be the 120-pixel-wide stub screen, which proves the captured
        // image is what is shown.
        ImageView picture = find(shown.getWindow().getDecorView(), ImageView.class);
        assertEquals(120, ((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        // Counts .jpg files in the files directory; one capture must leave exactly one.
        File[] saved = MyApp.getContext().getFilesDir().listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, saved.length);
    }

    @Test
    public void ocrReadsTheCutIntoTheResultScreen() throws Exception {
        // A 640x160 white image with black 72-pixel text is large and clear enough to recognise,
        // and the drawn text is what the OCR result must contain.
        Bitmap screen = Bitmap.createBitmap(640, 160, Bitmap.Config.ARGB_8888);
        screen.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(72);
        new Canvas(screen).drawText("HELLO 2026", 30, 110, paint);
        System.setProperty("stubs.screen", save(screen, "text.png"));

        // The recognised text reaches ToolOCRResultActivity through the static DataUtil.OCRResult,
        // not through the intent, so both are checked. The assertion message prints the text that
        // was actually read.
        run("TOOL_OCR_RECT", null, 0);
        Intent result = awaitStarted();
        assertEquals(ToolOCRResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(DataUtil.OCRResult, DataUtil.OCRResult.contains("HELLO 2026"));
    }

    @Test
    public void codeScanShowsTheResultAndCopiesIt() throws Exception {
        // Without a stubs.camera image a scan produces no result dialog.
        run("Zxing", null, 0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The QR matrix is copied pixel by pixel into a bitmap, black for set modules and white
        // otherwise, so the scan decodes a real code back to the same URL.
        BitMatrix matrix = new QRCodeWriter().encode("https://www.example.com/qr", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap code = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                code.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        System.setProperty("stubs.camera", save(code, "qr.png"));
        // The decoded text becomes the dialog message; its positive button copies the text to the
        // clipboard and confirms with a toast.
        run("Zxing_line", null, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("https://www.example.com/qr", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) MyApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.example.com/qr", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功！", toast());
    }

    @Test
    public void imageIsShownOnlyWhenItsFileExists() throws Exception {
        // The path is checked for existence first: a missing file only toasts, and an existing one
        // opens a dialog.
        run("TOOL_ShowImg", "/no/such/picture.png", 0);
        assertEquals("图片不存在！", toast());
        Bitmap picture = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        run("TOOL_ShowImg", save(picture, "shown.png"), 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void ringerModesNeedNotificationPolicyAccess() {
        AudioManager audio = (AudioManager) MyApp.getContext().getSystemService(Context.AUDIO_SERVICE);
        // Without notification-policy access, silent mode is not applied. The action opens the
        // access settings page, toasts, and leaves the ringer at normal.
        run("SYSTEM_MODEL_QUEIT", null, 0);
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, nextStarted().getAction());
        assertEquals("请先打开免打扰权限", toast());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

        shadowOf((NotificationManager) MyApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationPolicyAccessGranted(true);
        // Once access is granted, each mode action sets its own ringer mode, and the run ends back
        // on normal.
        run("SYSTEM_MODEL_QUEIT", null, 0);
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        run("SYSTEM_MODEL_VIBRARY", null, 0);
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        run("SYSTEM_MODEL_STANDER", null, 0);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
    }

    @Test
    public void volumeBrightnessAndTorch() throws Exception {
        AudioManager audio = (AudioManager) MyApp.getContext().getSystemService(Context.AUDIO_SERVICE);
        // Progress 50 must set the music stream to half its maximum, using integer division, so an
        // odd maximum rounds down.
        run("SYSTEM_VOLUME_NUM", null, 50);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        android.app.AppOpsManager appOps = (android.app.AppOpsManager) MyApp.getContext().getSystemService(Context.APP_OPS_SERVICE);
        // With WRITE_SETTINGS denied through app ops, brightness is not written. The action
        // toasts, opens the write-settings page, and the preset value 7 stays.
        shadowOf(appOps).setMode(android.app.AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(),
                MyApp.getContext().getPackageName(), android.app.AppOpsManager.MODE_ERRORED);
        Settings.System.putInt(MyApp.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 7);
        run("SYSTEM_SCREEN_NUM", null, 40);
        assertEquals("请先打开系统设置", toast());
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, nextStarted().getAction());
        assertEquals(7, Settings.System.getInt(MyApp.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));

        shadowOf(appOps).setMode(android.app.AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(),
                MyApp.getContext().getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        // Once writing is allowed, progress 40 maps onto the 0–255 brightness scale: 255 × 40 /
        // 100 = 102.
        run("SYSTEM_SCREEN_NUM", null, 40);
        assertEquals(102, Settings.System.getInt(MyApp.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));

        android.hardware.camera2.CameraManager camera = (android.hardware.camera2.CameraManager) MyApp.getContext().getSystemService(Context.CAMERA_SERVICE);
        // Registering camera "0" gives the torch a device; two SYSTEM_LIGHT runs turn it on and
        // then off again.
        shadowOf(camera).addCamera("0", org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics());
        run("SYSTEM_LIGHT", null, 0);
        assertTrue(shadowOf(camera).getTorchMode("0"));
        run("SYSTEM_LIGHT", null, 0);
        assertTrue(!shadowOf(camera).getTorchMode("0"));
    }
}
