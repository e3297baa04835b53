/*
 * A single shared instance launches intents for apps, web and QQ links, calls, payment codes and
 * system settings pages. It also sets the torch, ringer mode, media volume and screen brightness.
 * Every launch goes through start, which reports a failed launch as false; some callers then show
 * an error toast and others ignore the result. The torch helper is created on first use and kept
 * for later calls.
 */
package com.cyvidor.xycwhiteball.BallAction;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * 常用动作: other apps, web pages, system pages, torch, ringer mode, volume and brightness. Every page
 * starts as a new task, since the floating ball has no Activity.
 */
public class ToolActionNormalSDK {
    private static final ToolActionNormalSDK ourInstance = new ToolActionNormalSDK();
    /**
     * Created lazily by controlLight and reused, so an open and a later close act on the same
     * helper.
     */
    private ToolFlashUtils mToolFlashUtils;

    public static ToolActionNormalSDK getInstance() {
        return ourInstance;
    }

    /**
     * Catches any exception from the launch, such as no app handling the intent, prints it and
     * returns false.
     */
    private static boolean start(Context context, Intent intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void openAPp(Context context, String packageName, boolean showErr) {
        // getLaunchIntentForPackage returns null when the package is missing or has no launcher
        // screen; that and a failed start show the same toast.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null || !start(context, intent)) {
            ToastUtil.err("请先安装该应用！");
        }
    }

    public void openWeb(Context context, String url) {
        if (!start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)))) {
            ToastUtil.err("网址无法打开！");
        }
    }

    public void talkQQ(Context context, String qq) {
        // The QQ number goes into the link's uin parameter as given.
        if (!start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)))) {
            ToastUtil.err("请先安装QQ！");
        }
    }

    public void call(Context context, String number) {
        // ACTION_CALL places the call directly instead of opening the dialer; the result of start
        // is not checked, so a failure shows no toast.
        start(context, new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }

    /** 支付宝收钱码 */
    public void openZfbShou(Context context) {
        if (!start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?appId=20000123")))) {
            ToastUtil.err("请先安装支付宝！");
        }
    }

    /** 支付宝付款码 */
    public void toolZfbCode(Context context) {
        if (!start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?appId=20000056")))) {
            ToastUtil.err("请先安装支付宝！");
        }
    }

    public void gotoSystemSetting(Context context) {
        start(context, new Intent(Settings.ACTION_SETTINGS));
    }

    public void gotoSetingWifi(Context context) {
        start(context, new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public void gotoSetingFLy(Context context) {
        start(context, new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
    }

    public void gotoSettingDeveloper(Context context) {
        start(context, new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
    }

    public void gotoSettingMemory(Context context) {
        start(context, new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
    }

    public void gotoSettingAppList(Context context) {
        start(context, new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
    }

    public void gotoAssibilityPermissionSetting(Context context) {
        start(context, new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }

    /** The page that lets this app write system settings. */
    public void gotoSystemPermissionSetting(Context context) {
        // The package: URI opens the settings page for this app itself.
        start(context, new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName())));
    }

    public void controlLight(Context context, boolean open) {
        if (mToolFlashUtils == null) {
            mToolFlashUtils = new ToolFlashUtils(context);
        }
        if (open) {
            mToolFlashUtils.open();
        } else {
            mToolFlashUtils.close();
        }
    }

    private static AudioManager audio(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /** 静音 */
    public void noRingAndVibrateModel(Context context) {
        audio(context).setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    /** 振动 */
    public void vibrateModel(Context context) {
        audio(context).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
    }

    /** 标准 */
    public void ringAndVibrateModel(Context context) {
        audio(context).setRingerMode(AudioManager.RINGER_MODE_NORMAL);
    }

    /** Media volume at percent of its range. */
    public void controlVolume(Context context, int percent) {
        AudioManager audioManager = audio(context);
        // The percentage is scaled to the stream's own maximum with integer division, e.g. max 15
        // at 50 percent gives 750 / 100 = 7. FLAG_SHOW_UI shows the system volume panel.
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max * percent / 100, AudioManager.FLAG_SHOW_UI);
    }

    /** Screen brightness at percent, set manual. */
    public void saveBrightness(Context context, int percent) {
        // Manual mode is set first so automatic brightness does not override the value. The
        // percentage maps onto 0–255, e.g. 40 gives 10200 / 100 = 102. Writing these system
        // settings needs the permission opened by gotoSystemPermissionSetting.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255 * percent / 100);
    }
}
