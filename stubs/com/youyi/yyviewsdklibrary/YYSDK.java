package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.youyi.yyviewsdklibrary.Bean.AppBean;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the youyi view SDK (com.youyi.yyviewsdklibrary), which no registry serves: toasts, the list
 * of launchable apps, simple dialogs and menus on the framework's own widgets. isRightSign stands in for
 * the maker's signature check and always refuses.
 */
public class YYSDK {
    public static final String SHARE_LIST_URL = "https://sdk.youyi.example/share_list.html";
    public static final String SHARE_SDK_URL = "https://sdk.youyi.example/share_sdk.html";
    private static final YYSDK INSTANCE = new YYSDK();

    public enum YToastEnum {success, err, warn}

    public interface OnAppChoseListener {
        void result(boolean success, AppBean bean);
    }

    public static YYSDK getInstance() {
        return INSTANCE;
    }

    /** The maker's signature check is not rebuilt: it always refuses. */
    public boolean isRightSign(SignEnum signEnum) {
        return false;
    }

    /** The running application, for callers that hand no context. */
    public static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void toast(YToastEnum type, String msg) {
        Toast.makeText(app(), msg, Toast.LENGTH_SHORT).show();
    }

    /** Launchable installed apps. */
    public static List<AppBean> getAllApp(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppBean> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            String pkg = info.activityInfo.packageName;
            String versionName = "";
            int versionCode = 0;
            try {
                PackageInfo packageInfo = pm.getPackageInfo(pkg, 0);
                versionName = packageInfo.versionName;
                versionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            apps.add(new AppBean(String.valueOf(info.loadLabel(pm)), pkg, versionName, versionCode, info.loadIcon(pm)));
        }
        return apps;
    }

    /** Shows a dialog; over other apps when the context is not an Activity. */
    public static void show(Dialog dialog, Context context) {
        if (!(context instanceof Activity) && dialog.getWindow() != null) {
            dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        }
        dialog.show();
    }

    public void choseAPP(Context context, String title, final OnAppChoseListener listener) {
        final List<AppBean> apps = getAllApp(context);
        String[] names = new String[apps.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = apps.get(i).getAppName();
        }
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title)
                .setItems(names, (d, which) -> listener.result(true, apps.get(which)))
                .setOnCancelListener(d -> listener.result(false, null)).create();
        show(dialog, context);
    }

    public void showBottomListMenu(Context context, String title, final String[] items, final OnSelectListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title)
                .setItems(items, (d, which) -> listener.onSelect(which, items[which])).create();
        show(dialog, context);
    }

    public void showPopup(Context context, final String[] items, int[] icons, View anchor, final OnSelectListener listener) {
        PopupMenu popup = new PopupMenu(context, anchor);
        for (int i = 0; i < items.length; i++) {
            popup.getMenu().add(0, i, i, items[i]);
        }
        popup.setOnMenuItemClickListener(item -> {
            listener.onSelect(item.getItemId(), items[item.getItemId()]);
            return true;
        });
        popup.show();
    }

    public void showDefine(Context context, boolean cancelOnTouchOutside, boolean cancelable, int layoutId, OnViewBack onViewBack) {
        XDialog dialog = new XDialog(context);
        View view = View.inflate(context, layoutId, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setCancelable(cancelable);
        onViewBack.result(dialog, view);
        show(dialog, context);
    }

    public void jumpShareList(Context context) {
        open(context, SHARE_LIST_URL);
    }

    public void jumpShareSDK(Context context) {
        open(context, SHARE_SDK_URL);
    }

    private static void open(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
