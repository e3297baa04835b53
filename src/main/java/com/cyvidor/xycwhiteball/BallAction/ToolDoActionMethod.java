/*
 * Runs a bound floating-ball action. doAction reads the action type stored on a BindBean as an
 * enum constant name, switches on it, and passes the bean's value string or progress number to
 * screen-capture, scanner, settings, dialog or intent-launching helpers. Each branch that needs a
 * context takes the application context from MyApp rather than the context argument. Launch
 * helpers build their intent into the shared static mIntent. The light toggle keeps its on/off
 * state in the static mLightOpen between calls.
 */
package com.cyvidor.xycwhiteball.BallAction;

import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.ZxindSDK.ZxingSdk;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBean;
import com.cyvidor.xycwhiteball.Bean.SQL.ValueBean;
import com.cyvidor.xycwhiteball.Bean.ShowBallBean;
import com.cyvidor.xycwhiteball.Util.CheckUtil;
import com.cyvidor.xycwhiteball.Util.LayoutDialogUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ToolDoActionMethod {

    private final static String TAG = "ActionMethod";
    /**
     * Shared by every launch helper and the notification-policy branch; each one overwrites it, so
     * it only ever holds the most recently built intent.
     */
    private static Intent mIntent;
    /**
     * Starts false, so the first SYSTEM_LIGHT action turns the light on and the next turns it off;
     * the state lives only in this process and is not read back from the device.
     */
    private static boolean mLightOpen;

    /**
     * The bean's value bean carries a string (app, URL, path, number) or a progress number
     * (volume, brightness), depending on the action type.
     */
    public static void doAction(final Context context, final BindBean bindBean) {
        // valueOf needs the exact constant name, e.g. "TOOL_WEB"; a stored name that matches no
        // ToolEnum constant throws IllegalArgumentException before any branch runs.
        final ToolEnum toolAction = ToolEnum.valueOf(bindBean.getBindActionType());
        final ValueBean mValueBean = bindBean.getMValueBean();
        switch (toolAction) {
            case APP_OPEN:
                Log.d(TAG, "打开APP");
                ToolActionNormalSDK.getInstance().openAPp(MyApp.getContext(), mValueBean.getValue(), false);
                break;
            case TOOL_SHORTCUT_FULL:
                // MyApp.isCut stays true from the start of the capture until the callback resets
                // it, so other code can tell that a capture is in progress.
                MyApp.isCut = true;
                Log.d(TAG, "全屏截图00000");
                YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean success, Bitmap bitmap) {
                        Log.d(TAG, "全屏截图000001:" + success);
                        MyApp.isCut = false;
                        // Posted on both success and failure, so the ball is shown again however
                        // the capture ends.
                        EventBus.getDefault().post(new ShowBallBean(true));
                        if (success) {
                            MyApp.getInstance().resloveBitmap(bitmap);
                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "截图失败！");
                        }
                    }
                });
                break;
            case TOOL_SHORTCUT_RECT:
                MyApp.isCut = true;
                // Unlike the full-screen case, the ball is hidden before region selection starts
                // and shown again only in the callback.
                EventBus.getDefault().post(new ShowBallBean(false));
                YYScreenCutSDK.getInstance().cutRect(MyApp.getContext(), null, new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean success, Bitmap bitmap) {
                        MyApp.isCut = false;
                        EventBus.getDefault().post(new ShowBallBean(true));
                        if (success) {
                            MyApp.getInstance().resloveBitmap(bitmap);
                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "截图失败！");
                        }
                    }
                });
                break;
            case TOOL_OCR_RECT:
                ToolOCRSDK.rect();
                break;
            case TOOL_URL_SCHEME:
                openUrlScheme(MyApp.getContext(), mValueBean.getValue());
                break;
            case TOOL_WEB:
                ToolActionNormalSDK.getInstance().openWeb(MyApp.getContext(), mValueBean.getValue());
                break;
            case TOOL_ShowImg:
                // The value is treated as a file path; the image dialog opens only when that file
                // exists, otherwise an error toast is shown.
                String mImgPath = mValueBean.getValue();
                File mFile = new File(mImgPath);
                if (mFile.exists()) {
                    MyApp.getInstance().showImgDialog(mFile);
                } else {
                    ToastUtil.err("图片不存在！");
                }
                break;
            case TOOL_QQ:
                ToolActionNormalSDK.getInstance().talkQQ(MyApp.getContext(), mValueBean.getValue());
                break;
            case TOOL_CALL:
                // The call is placed only when the permission callback reports it granted; a
                // refusal does nothing further, and the number is read from bindBean when the
                // callback runs.
                YYPerUtils.callThree(MyApp.getContext(), "电话权限申请目的：" + "\n" + "用于快速拨打指定号码！", new OnPerListener() {
                    @Override
                    public void result(boolean permission, String message) {
                        if (permission) {
                            ToolActionNormalSDK.getInstance().call(MyApp.getContext(), bindBean.getMValueBean().getValue());
                        }
                    }
                });
                break;
            case TOOL_ZFB_SHOU:
                ToolActionNormalSDK.getInstance().openZfbShou(MyApp.getContext());
                break;
            case TOOL_ZFB_FU:
                ToolActionNormalSDK.getInstance().toolZfbCode(MyApp.getContext());
                break;
            // Both scanner variants share the in-app scanner. A null or empty result is ignored;
            // otherwise the text is shown in a cancel/copy dialog, and state true (the copy
            // button) puts it on the clipboard.
            case Zxing:
            case Zxing_line:
                ZxingSdk.getInstance(MyApp.getContext()).startScan(true, new ZxingSdk.OnZxingResultListener() {
                    @Override
                    public void result(final String result) {
                        if (!TextUtils.isEmpty(result)) {
                            LayoutDialogUtil.showSureDialog(MyApp.getContext(), "识别结果", result, true, true, "取消", "复制", new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean state) {
                                    if (state) {
                                        setCopyText(MyApp.getContext(), result);
                                        ToastUtil.success("复制成功！");
                                    }
                                }
                            });
                        }
                    }
                });
                break;
            case WxZxing:
                // Each third-party scan case first checks that the target package is installed and
                // shows an error toast if not; the launch itself is still wrapped in a try, so a
                // missing handler also ends in a toast.
                if (hasPackName(MyApp.getContext(), "com.tencent.mm")) {
                    wxZxing(MyApp.getContext());
                } else {
                    ToastUtil.err("请先安装微信！");
                }
                break;
            case ZfbZxing:
                if (hasPackName(MyApp.getContext(), "com.eg.android.AlipayGphone")) {
                    zfbZxing(MyApp.getContext());
                } else {
                    ToastUtil.err("请先安装支付宝！");
                }
                break;
            case JDZxing:
                if (hasPackName(MyApp.getContext(), "com.jingdong.app.mall")) {
                    openUrlScheme(MyApp.getContext(), "openapp.jdmobile://virtual?params={\"category\":\"jump\",\"des\":\"saoasao\"}");
                } else {
                    ToastUtil.err("请先安装京东！");
                }
                break;
            case MtZxing:
                if (hasPackName(MyApp.getContext(), "com.sankuai.meituan")) {
                    openUrlScheme(MyApp.getContext(), "imeituan://www.meituan.com/scanQRCode");
                } else {
                    ToastUtil.err("请先安装美团！");
                }
                break;
            case TbZxing:
                if (hasPackName(MyApp.getContext(), "com.taobao.taobao")) {
                    openUrlScheme(MyApp.getContext(), "taobao://tb.cn/n/scancode");
                } else {
                    ToastUtil.err("请先安装淘宝！");
                }
                break;
            case BBZxing:
                if (hasPackName(MyApp.getContext(), "v.danmaku.bili")) {
                    openUrlScheme(MyApp.getContext(), "bilibili://qrcode");
                } else {
                    ToastUtil.err("请先安装哔哩哔哩！");
                }
                break;
            case FSZxing:
                if (hasPackName(MyApp.getContext(), "com.ss.android.lark")) {
                    openUrlScheme(MyApp.getContext(), "feishu://applink.feishu.cn/client/qrcode/main");
                } else {
                    ToastUtil.err("请先安装飞书！");
                }
                break;
            case YsfZxing:
                if (hasPackName(MyApp.getContext(), "com.unionpay")) {
                    openUrlScheme(MyApp.getContext(), "upwallet://native/scanCode");
                } else {
                    ToastUtil.err("请先安装云闪付！");
                }
                break;
            case SYSTEM_GOTO_SETTING:
                ToolActionNormalSDK.getInstance().gotoSystemSetting(MyApp.getContext());
                break;
            case SYSTEM_GOTO_WIFI:
                ToolActionNormalSDK.getInstance().gotoSetingWifi(MyApp.getContext());
                break;
            case SYSTEM_GOTO_FLY:
                ToolActionNormalSDK.getInstance().gotoSetingFLy(MyApp.getContext());
                break;
            case SYSTEM_GOTO_DEV:
                ToolActionNormalSDK.getInstance().gotoSettingDeveloper(MyApp.getContext());
                break;
            case SYSTEM_GOTO_TF:
                ToolActionNormalSDK.getInstance().gotoSettingMemory(MyApp.getContext());
                break;
            case SYSTEM_GOTO_APP:
                ToolActionNormalSDK.getInstance().gotoSettingAppList(MyApp.getContext());
                break;
            case SYSTEM_GOTO_AS:
                ToolActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(MyApp.getContext());
                break;
            case SYSTEM_LIGHT:
                // Flips the stored state and passes the new state to controlLight, so each trigger
                // alternates on and off.
                if (mLightOpen) {
                    mLightOpen = false;
                    ToolActionNormalSDK.getInstance().controlLight(MyApp.getContext(), false);
                } else {
                    mLightOpen = true;
                    ToolActionNormalSDK.getInstance().controlLight(MyApp.getContext(), true);
                }
                break;
            case SYSTEM_MODEL_QUEIT:
            case SYSTEM_MODEL_STANDER:
            case SYSTEM_MODEL_VIBRARY:
                // On API 24 (N) and above, changing the ringer mode needs notification-policy
                // access. Without it, the settings page is opened and the method returns without
                // changing the mode, so the user must trigger the action again after granting it.
                // Older versions skip the check.
                NotificationManager notificationManager = (NotificationManager) MyApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (!notificationManager.isNotificationPolicyAccessGranted()) {
                        mIntent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApp.getContext().startActivity(mIntent);
                        YYSDK.toast(YYSDK.YToastEnum.warn, "请先打开免打扰权限");
                        return;
                    }
                }
                // The same enum value is switched on again to pick which of the three ringer modes
                // to apply.
                switch (toolAction) {
                    case SYSTEM_MODEL_QUEIT:
                        //静音模式
                        ToolActionNormalSDK.getInstance().noRingAndVibrateModel(MyApp.getContext());
                        break;
                    case SYSTEM_MODEL_VIBRARY:
                        //振动模式
                        ToolActionNormalSDK.getInstance().vibrateModel(MyApp.getContext());
                        break;
                    case SYSTEM_MODEL_STANDER:
                        //标准模式
                        ToolActionNormalSDK.getInstance().ringAndVibrateModel(MyApp.getContext());
                        break;
                }
                break;
            case SYSTEM_VOLUME_NUM:
                //音量
                ToolActionNormalSDK.getInstance().controlVolume(MyApp.getContext(), mValueBean.getProgress());
                break;
            case SYSTEM_SCREEN_NUM:
                // 判断是否有修改系统设置的权限
                if (CheckUtil.checkSystemSetting(MyApp.getContext())) {
                    ToolActionNormalSDK.getInstance().saveBrightness(MyApp.getContext(), mValueBean.getProgress());
                } else {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "请先打开系统设置");
                    ToolActionNormalSDK.getInstance().gotoSystemPermissionSetting(MyApp.getContext());
                }
                break;
            // Enum constants without a case here are ignored.
            default:
                break;
        }

    }


    /**
     * Asks the media scanner to index one file as a JPEG so it appears to gallery apps. The
     * completion listener does nothing, and any exception is only printed.
     */
    private void noitcSystem(String imgFile) {
        try {
            MediaScannerConnection.scanFile(
                    MyApp.getContext(),
                    new String[]{imgFile}, new String[]{"image/jpeg"},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search over every installed package with no extra info flags, returning on the first
     * exact name match; a null list is treated as "not installed".
     */
    public static boolean hasPackName(Context context, String packageName) {
        List<PackageInfo> pinfo = context.getPackageManager()
                .getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Parses the scheme and opens it with ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK is required because
     * the caller passes a non-Activity context. Any exception, such as no app handling the scheme,
     * ends in an error toast instead of a crash.
     */
    public static void openUrlScheme(Context context, String url) {
        try {
            Uri launchUri = Uri.parse(url);
            mIntent = new Intent(Intent.ACTION_VIEW, launchUri);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("不支持此快捷方式,请检查是否已经安装目标应用！");
        }
    }


    /**
     * getLaunchIntentForPackage returns null for a package with no launcher entry; the following
     * putExtra then throws, and the catch reports it as the app not being installed.
     */
    public static void wxZxing(Context context) {
        try {
            mIntent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            mIntent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("请先安装微信！");
        }
    }

    /**
     * Opens a fixed URI scheme with the same flags as openUrlScheme; if no activity handles it,
     * the exception is caught and an error toast is shown.
     */
    public static void zfbZxing(Context context) {
        //启动支付宝扫码
        try {
            Uri launchUri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007");
            mIntent = new Intent(Intent.ACTION_VIEW, launchUri);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("请先安装支付宝！");
        }
    }

    /**
     * 设置剪切板内容
     */
    public static void setCopyText(Context context, String text) {
        // Replaces the primary clip with plain text under a fixed label; any failure is printed
        // and not reported to the user.
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(
                    "Label",
                    text);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
