/*
 * Takes a binding from the old table, reads its action type as an ActionEnum name along with its
 * detail string, and dispatches. App launch, shortcut sharing, OCR, raw intents, the scan
 * shortcuts, WiFi, Bluetooth and the torch are handled here. The rest are rebuilt by runTool as a
 * main-set binding and passed to ToolDoActionMethod. Every case uses the application context.
 */
package com.cyvidor.xycwhiteball.BallAction;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.wifi.WifiManager;
import android.support.v4.content.FileProvider;

import com.youyi.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.Bean.BindBean;
import com.cyvidor.xycwhiteball.Bean.SQL.ValueBean;
import com.cyvidor.xycwhiteball.Util.ImgUtil;
import com.cyvidor.xycwhiteball.Util.TimeUtils;

import java.io.File;

/**
 * Runs a binding of the old action set with its detail; what the main action set also has runs through
 * ToolDoActionMethod.
 */
public class DoActionUtils {

    public static void doAction(BindBean bindBean) {
        Context context = MyApp.getContext();
        String detail = bindBean.getDetailJson();
        // Enum.valueOf throws IllegalArgumentException for a type that is no ActionEnum name, and
        // NullPointerException for a null type.
        switch (ActionEnum.valueOf(bindBean.getBindActionType())) {
            case APP_OPEN:
                ToolActionNormalSDK.getInstance().openAPp(context, detail, false);
                break;
            case TOOL_SHORTCUT_FULL:
            case TOOL_SHORTCUT_RECT:
                // "1": 截图完成后分享, "0": 直接截图不分享
                if ("1".equals(detail)) {
                    // Full versus region is decided by comparing the stored type with
                    // TOOL_SHORTCUT_FULL's name, since both constants share this branch.
                    cutAndShare(context, ActionEnum.TOOL_SHORTCUT_FULL.toString().equals(bindBean.getBindActionType()));
                } else {
                    // Without sharing, the cut runs as the ToolEnum constant of the same name,
                    // which must exist there or valueOf throws.
                    runTool(ToolEnum.valueOf(bindBean.getBindActionType()), detail);
                }
                break;
            case TOOL_OCR_FULL:
                ToolOCRSDK.full();
                break;
            case TOOL_OCR_RECT:
                ToolOCRSDK.rect();
                break;
            case TOOL_SYS_INTENT:
                try {
                    // The detail is the Intent action string; a failed launch, such as one with no
                    // handler, is caught and reported.
                    context.startActivity(new Intent(detail).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception e) {
                    ToastUtil.err("不支持此Intent！");
                }
                break;
            case TOOL_ZXING_RESLOVE:
                runTool(ToolEnum.Zxing, detail);
                break;
            case TOOL_WX_SAO:
                ToolDoActionMethod.wxZxing(context);
                break;
            case TOOL_ZFB_SAO:
                ToolDoActionMethod.zfbZxing(context);
                break;
            case SYSTEM_WIFI:
                ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled("1".equals(detail));
                break;
            case SYSTEM_BLUE:
                BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
                // On a device with no Bluetooth adapter this does nothing.
                if (bluetooth != null) {
                    if ("1".equals(detail)) {
                        bluetooth.enable();
                    } else {
                        bluetooth.disable();
                    }
                }
                break;
            case SYSTEM_LIGHT:
                ToolActionNormalSDK.getInstance().controlLight(context, "1".equals(detail));
                break;
            default:
                // Every remaining constant, volume and brightness included, goes through runTool
                // under the same name, so each needs a matching ToolEnum constant.
                runTool(ToolEnum.valueOf(bindBean.getBindActionType()), detail);
                break;
        }
    }

    /** Cuts the screen (or a region), saves the picture and offers it to share. */
    private static void cutAndShare(final Context context, boolean full) {
        ToolOCRSDK.cut(full, new YYScreenCutSDK.OnCutListener() {
            @Override
            public void result(boolean success, Bitmap bitmap) {
                // cut hands the bitmap on only after a successful cut, so there is always a
                // picture to save here.
                File file = new File(ImgUtil.saveBitmpToAPPFileJPG(bitmap, TimeUtils.createID()));
                Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                        .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file))
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(send, "分享截图").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    /** The main action of the same name, with the detail as its value (a number as its percentage). */
    private static void runTool(ToolEnum toolEnum, String detail) {
        ValueBean valueBean = new ValueBean();
        valueBean.setValue(detail);
        // Only an all-digit detail also sets the progress: "50" gives 50, while "-5", "" or null
        // leave it unset.
        if (detail != null && detail.matches("\\d+")) {
            valueBean.setProgress(Integer.parseInt(detail));
        }
        // The fully qualified name selects the main-set BindBean, not the old one imported above.
        com.cyvidor.xycwhiteball.Bean.SQL.BindBean bean = new com.cyvidor.xycwhiteball.Bean.SQL.BindBean();
        bean.setBindActionType(toolEnum.toString());
        bean.setMValueBean(valueBean);
        ToolDoActionMethod.doAction(MyApp.getContext(), bean);
    }
}
