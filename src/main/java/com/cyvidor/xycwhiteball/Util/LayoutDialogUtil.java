/*
 * Builds the app's dialogs (item menus, two-button confirmations, a bottom slider and a chooser of
 * bound actions) and routes every one through show. show switches the window to an overlay type
 * when the context is not an Activity, which is how the dialogs appear when called from the
 * floating ball; the overlay permission must already be granted for that. Results come back only
 * through callbacks: menus report a position or -1 on cancel, confirmations report true or false,
 * the slider reports an int and the chooser a bindID.
 */
package com.cyvidor.xycwhiteball.Util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.youyi.yyviewsdklibrary.View.MyButtomView;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBean;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBeanSqlUtil;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.ShareAction.ChoseToolAdapter;

import java.util.List;

/**
 * 弹窗: menus, confirmations, a slider and the binding chooser. They show over other apps (an overlay
 * window) when the context is not an Activity, as from the floating ball.
 */
public class LayoutDialogUtil {
    private static final LayoutDialogUtil ourInstance = new LayoutDialogUtil();

    public static LayoutDialogUtil getInstance() {
        return ourInstance;
    }

    /**
     * A menu entry; only its name reaches the dialog.
     */
    public static class MenuBean {
        private int icon;
        private String name;

        public MenuBean(int icon, String name) {
            this.icon = icon;
            this.name = name;
        }

        public int getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnResultClickListener {
        void result(boolean result);
    }

    public interface OnProgerssListener {
        void result(int progress);
    }

    public interface onAutoListListener {
        void result(String bindID);
    }

    /** Shows the dialog; as an overlay window when the context is not an Activity. */
    public static <T extends Dialog> T show(T dialog, Context context) {
        // An Activity context supplies its own window token and any other context has none, so the
        // window must use an overlay type. TYPE_APPLICATION_OVERLAY is required from Android O on,
        // and TYPE_PHONE is used before it.
        if (!(context instanceof Activity) && dialog.getWindow() != null) {
            dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        }
        // The type must be set before show adds the window. Returning the dialog lets callers
        // adjust it afterwards.
        dialog.show();
        return dialog;
    }

    /** A menu of the names; a pick reports its position, cancel reports -1. */
    public static AlertDialog showMenu(Context context, String[] names, final EditDialogUtil.OnMenuClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // which is the index into names, so callers map it back to their own list.
                        listener.click(which);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        // A back press or an outside tap cancels the menu, while picking an item
                        // dismisses it without a cancel, so each menu reports at most once.
                        listener.click(-1);
                    }
                }).create();
        return show(dialog, context);
    }

    public void buttomMenuDialog(Context context, List<MenuBean> menus, EditDialogUtil.OnMenuClickListener listener, boolean cancelOutside) {
        String[] names = new String[menus.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = menus.get(i).getName();
        }
        // Set after show; it still applies to later touches.
        showMenu(context, names, listener).setCanceledOnTouchOutside(cancelOutside);
    }

    public void buttomMenuListDialog(Context context, List<MenuBean> menus, EditDialogUtil.OnMenuClickListener listener, boolean cancelOutside) {
        // Delegates unchanged to buttomMenuDialog.
        buttomMenuDialog(context, menus, listener, cancelOutside);
    }

    public static void showSureDialog(Context context, String title, String msg, boolean cancelable, boolean cancelOutside,
                                      String cancelText, String sureText, final OnResultClickListener listener) {
        // cancelable=false stops the back key from dismissing, and cancelOutside governs outside
        // touches separately. A dismissal by either route calls neither result.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(cancelable)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.result(false);
                    }
                })
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.result(true);
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(cancelOutside);
        show(dialog, context);
    }

    public static void showSureDialog(Context context, String title, String msg, boolean cancelable, boolean cancelOutside,
                                      String cancelText, String sureText, OnResultClickListener listener, boolean unused) {
        showSureDialog(context, title, msg, cancelable, cancelOutside, cancelText, sureText, listener);
    }

    /** A dialog at the bottom of the screen with the layout, shown. */
    public static Dialog createBottomDailog(Context context, int layoutId) {
        // A plain Dialog that the layout fills. Gravity and size are set on its window after
        // setContentView, making it a full-width sheet at the bottom of the screen.
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layoutId);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Returned already shown, so callers look up views and wire listeners on a visible dialog.
        return show(dialog, context);
    }

    /** A slider from 0 to 100 starting at progress; sure reports where it stands. */
    public void buttomProgress(Context context, String title, int progress, OnProgerssListener listener) {
        // The layout must contain id_value, id_seekbar and id_my_buttomview, because findViewById
        // returns null for an id it lacks.
        final Dialog dialog = createBottomDailog(context, R.layout.dialog_buttom_edit_progress);
        final TextView value = dialog.findViewById(R.id.id_value);
        final SeekBar seekBar = dialog.findViewById(R.id.id_seekbar);
        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setTitle(title);
        seekBar.setProgress(progress);
        // The label shows the value as a percent, so 35 shows "35%".
        value.setText(progress + "%");
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int now, boolean fromUser) {
                // The listener is attached after setProgress, so only later changes, such as
                // drags, update the label.
                value.setText(now + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(android.view.View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(android.view.View view) {
                // Dismissed before the callback, so a dialog that the callback opens is not
                // covered by this one; cancel reports nothing.
                dialog.dismiss();
                listener.result(seekBar.getProgress());
            }
        });
    }

    /** The bound actions to pick one from; bindID is marked as the current one. */
    public void choseAutoList(Context context, String title, String bindID, final onAutoListListener listener) {
        // Reads the list once, when the chooser opens.
        final List<BindBean> list = BindBeanSqlUtil.getInstance().searchList();
        ListView listView = new ListView(context);
        // a tap on a row marks it (the adapter keeps the mark); sure reports the marked one
        final ChoseToolAdapter adapter = new ChoseToolAdapter(context, list, bindID);
        listView.setAdapter(adapter);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(listView)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Reports the row the adapter has marked when sure is pressed; cancel
                        // reports nothing.
                        listener.result(adapter.getBindID());
                    }
                }).create();
        show(dialog, context);
    }
}
