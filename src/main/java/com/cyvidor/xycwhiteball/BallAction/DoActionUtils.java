package com.cyvidor.xycwhiteball.BallAction;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.Bean.BindBean;
import com.cyvidor.xycwhiteball.Bean.SQL.ValueBean;

/**
 * Runs a binding of the old action set with its detail; what the main action set also has runs through
 * ToolDoActionMethod.
 */
public class DoActionUtils {

    public static void doAction(BindBean bindBean) {
        Context context = MyApp.getContext();
        String detail = bindBean.getDetailJson();
        switch (ActionEnum.valueOf(bindBean.getBindActionType())) {
            case APP_OPEN:
                ToolActionNormalSDK.getInstance().openAPp(context, detail, false);
                break;
            case TOOL_OCR_FULL:
            case TOOL_OCR_RECT:
                ToolOCRSDK.rect();
                break;
            case TOOL_SYS_INTENT:
                try {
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
                runTool(ToolEnum.valueOf(bindBean.getBindActionType()), detail);
                break;
        }
    }

    /** The main action of the same name, with the detail as its value (a number as its percentage). */
    private static void runTool(ToolEnum toolEnum, String detail) {
        ValueBean valueBean = new ValueBean();
        valueBean.setValue(detail);
        if (detail != null && detail.matches("\\d+")) {
            valueBean.setProgress(Integer.parseInt(detail));
        }
        com.cyvidor.xycwhiteball.Bean.SQL.BindBean bean = new com.cyvidor.xycwhiteball.Bean.SQL.BindBean();
        bean.setBindActionType(toolEnum.toString());
        bean.setMValueBean(valueBean);
        ToolDoActionMethod.doAction(MyApp.getContext(), bean);
    }
}
