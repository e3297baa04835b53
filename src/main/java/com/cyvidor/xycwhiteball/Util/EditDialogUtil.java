/*
 * Builds input dialogs and a name menu as platform AlertDialogs and hands each one to
 * LayoutDialogUtil.show, which decides whether to display it as an overlay. Callers get results
 * only through callbacks: EditMethod for one field, UrlChemeMethod for a name and value pair, and
 * OnMenuClickListener for a menu position. The shared instance has no fields, so every call builds
 * fresh views.
 */
package com.cyvidor.xycwhiteball.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 输入弹窗, shown over other apps when the context is not an Activity (see LayoutDialogUtil.show).
 */
public class EditDialogUtil {
    private static final EditDialogUtil ourInstance = new EditDialogUtil();

    public static EditDialogUtil getInstance() {
        return ourInstance;
    }

    public interface EditMethod {
        void edit(String text);
    }

    public interface UrlChemeMethod {
        void edit(String name, String value);
    }

    public interface OnMenuClickListener {
        void click(int position);
    }

    /**
     * Carries an icon and a detail as well, but buttomMenuDialog shows only the name.
     */
    public static class MenuBean {
        private int icon;
        private String name;
        private String detail;

        public MenuBean(int icon, String name, String detail) {
            this.icon = icon;
            this.name = name;
            this.detail = detail;
        }

        public int getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getDetail() {
            return detail;
        }
    }

    /**
     * Used for every field here: it sets the input type, the hint and the prefilled text. The user
     * can still clear the text, so callbacks may receive empty strings.
     */
    private static EditText field(Context context, int inputType, String hint, String text) {
        EditText editText = new EditText(context);
        editText.setInputType(inputType);
        editText.setHint(hint);
        editText.setText(text);
        return editText;
    }

    /** One text field; sure hands on its text. */
    public void edit(Context context, int inputType, String title, String detail, String hint, String defaultText, final EditMethod method) {
        // Captured by the positive-button listener, which reads the text only when sure is
        // pressed; cancel calls nothing.
        final EditText editText = field(context, inputType, hint, defaultText);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(detail).setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        method.edit(editText.getText().toString());
                    }
                }).create();
        // Goes through LayoutDialogUtil.show rather than dialog.show, so a non-Activity context
        // gets the overlay window type.
        LayoutDialogUtil.show(dialog, context);
    }

    private void editNameValue(Context context, String title, String valueHint, String name, String value, final UrlChemeMethod method) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText nameText = field(context, InputType.TYPE_CLASS_TEXT, "请输入名称", name);
        // The value field adds the URI variation so the keyboard suits addresses; the name field
        // stays plain text.
        final EditText valueText = field(context, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, valueHint, value);
        layout.addView(nameText);
        layout.addView(valueText);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Both texts are read at the moment of the press and passed on as entered,
                        // with no trimming or checks.
                        method.edit(nameText.getText().toString(), valueText.getText().toString());
                    }
                }).create();
        LayoutDialogUtil.show(dialog, context);
    }

    public void editUrlScheme(Context context, String name, String value, UrlChemeMethod method) {
        // Same dialog as editOpenWeb; only the title and the value hint differ.
        editNameValue(context, "打开URL Scheme", "请输入URL Scheme", name, value, method);
    }

    public void editOpenWeb(Context context, String name, String value, UrlChemeMethod method) {
        editNameValue(context, "打开网页", "请输入网址", name, value, method);
    }

    /** A menu of the names; a pick reports its position, cancel reports -1. */
    public void buttomMenuDialog(Context context, List<MenuBean> menus, OnMenuClickListener listener) {
        // Copies only the names, in list order, so the position reported back indexes the same
        // menus list.
        String[] names = new String[menus.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = menus.get(i).getName();
        }
        LayoutDialogUtil.showMenu(context, names, listener);
    }
}
