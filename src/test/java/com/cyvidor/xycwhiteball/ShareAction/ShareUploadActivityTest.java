/*
 * Checks ShareUploadActivity against the local share server. The binding named by the autoID extra
 * is shown and can be swapped through a chooser dialog, and the share type is picked from a popup
 * menu in ShareTypeEnum order. Submitting needs both a description and a binding. The first test
 * uploads, reads the user's shares back through mine() and fetches the stored picture over HTTP.
 * The second test opens the activity through the market's upload button and agreement dialog, then
 * checks the empty-binding branches and the refusal once ten shares exist.
 */
package com.cyvidor.xycwhiteball.ShareAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.Activity.BatMainActivity;
import com.cyvidor.xycwhiteball.Activity.BatWebViewActivity;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBean;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBeanSqlUtil;
import com.cyvidor.xycwhiteball.Bean.SQL.FileBean;
import com.cyvidor.xycwhiteball.R;
import com.youyi.yyviewsdklibrary.View.MyEditView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Upload: the binding from autoID (changeable), the type, a description and a binding required,
 * the picture uploaded, the share waiting for review, the notice page, at most 10 shares a user.
 */
public class ShareUploadActivityTest extends ShareTestBase {

    private static List<FileBean> mine() throws Exception {
        AtomicReference<List<FileBean>> found = new AtomicReference<>();
        // Lists the shares filed under this device, polling with await because the callback comes
        // back off the main thread.
        ShareUtils.getInstance().searchSelfShareFile(MyApp.getContext(), (success, msg, list) -> found.set(list));
        await(() -> found.get() != null);
        return found.get();
    }

    @Test
    public void uploadsTheChosenBindingWithItsPictureForReview() throws Exception {
        Robolectric.buildActivity(BatMainActivity.class).setup();
        ShareUploadActivity activity = Robolectric.buildActivity(ShareUploadActivity.class,
                new Intent(MyApp.getContext(), ShareUploadActivity.class).putExtra("autoID", "TOOL_OCR_RECT")).setup().get();
        // The TOOL_OCR_RECT binding is loaded, so its name shows, the empty view hides and the
        // type label is preset.
        assertEquals("文字识别", ((TextView) activity.findViewById(R.id.id_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.id_empty).getVisibility());
        assertEquals("效率", ((TextView) activity.findViewById(R.id.id_share_type)).getText().toString());
        activity.findViewById(R.id.bt_start).performClick();
        // With no description, submitting stops at a toast before any upload.
        assertEquals("描述不能为空！", toast());

        activity.findViewById(R.id.id_share_type).performClick();
        PopupMenu types = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item indexes follow enum ordinals, so item AI.ordinal() selects AI, whose label
        // then shows.
        shadowOf(types).getOnMenuItemClickListener().onMenuItemClick(types.getMenu().getItem(ShareTypeEnum.AI.ordinal()));
        assertEquals("工具", ((TextView) activity.findViewById(R.id.id_share_type)).getText().toString());

        activity.findViewById(R.id.id_change).performClick();
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        // Idling lets the dialog's ListView create its children before one is clicked.
        idle();
        ((ListView) shadowOf(choose).getView()).getChildAt(2).performClick();
        // Item 2 of the chooser is expected to be the 微信扫一扫 binding, whose name replaces the shown
        // one after confirm.
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("微信扫一扫", ((TextView) activity.findViewById(R.id.id_name)).getText().toString());

        activity.findViewById(R.id.id_tip_layout).performClick();
        Intent notice = shadowOf(activity).getNextStartedActivity();
        assertEquals(BatWebViewActivity.class.getName(), notice.getComponent().getClassName());
        // The notice page opens in BatWebViewActivity at a url ending in /know.html.
        assertTrue(notice.getStringExtra("url").endsWith("/know.html"));

        ((MyEditView) activity.findViewById(R.id.id_edit_detail)).setText("  扫一扫  ");
        // The description has spaces around it, and the stored detail is checked below without
        // them.
        activity.findViewById(R.id.bt_start).performClick();
        // A successful upload finishes the activity, so the wait is on isFinishing.
        await(activity::isFinishing);
        assertEquals("上传成功,请等待自动审核！", toast());

        List<FileBean> mine = mine();
        assertEquals(1, mine.size());
        FileBean share = mine.get(0);
        assertEquals("AI", share.getFile_share_type());
        assertEquals("扫一扫", share.getFile_detail());
        // A new upload waits for review with check state 0.
        assertEquals(0, share.getFile_check_state());
        // The stored picture path is myId(), a slash, the binding name and .png.
        assertEquals(myId() + "/微信扫一扫.png", share.getFile_img_url());
        // Fetches /images/<package>/<myId()>/<URL-encoded name>.png from the server and requires
        // at least one byte.
        try (InputStream picture = new URL(server.base() + "/images/" + MyApp.getContext().getPackageName() + "/"
                + myId() + "/" + java.net.URLEncoder.encode("微信扫一扫", "UTF-8") + ".png").openStream()) {
            assertTrue(picture.read() >= 0);
        }
    }

    @Test
    public void aBindingIsRequiredAndTheTenthShareIsRefused() throws Exception {
        BatMainActivity main = Robolectric.buildActivity(BatMainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_search);
        main.getSupportFragmentManager().executePendingTransactions();
        text(main.findViewById(R.id.id_title_bar), "上传").performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        ((CheckBox) tip.findViewById(R.id.id_checkbox)).setChecked(true);
        tip.findViewById(R.id.tv_sure).performClick();
        Intent upload = shadowOf(main).getNextStartedActivity();
        // Started from the market, autoID is the empty string, so no binding is preselected.
        assertEquals("", upload.getStringExtra("autoID"));

        // Removing every binding makes the no-binding branches reachable.
        for (BindBean bean : BindBeanSqlUtil.getInstance().searchAll()) {
            BindBeanSqlUtil.getInstance().delByID(bean.getBindID());
        }
        ShareUploadActivity empty = Robolectric.buildActivity(ShareUploadActivity.class, upload).setup().get();
        ((MyEditView) empty.findViewById(R.id.id_edit_detail)).setText("说明");
        empty.findViewById(R.id.bt_start).performClick();
        // With a description but no binding, submitting toasts instead of uploading.
        assertEquals("请先选择一个自动化！", toast());
        empty.findViewById(R.id.id_change).performClick();
        // The chooser still opens, with its title, when there is nothing to pick.
        assertEquals("请选择一个动作", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        for (int i = 0; i < 10; i++) {
            BindBeanSqlUtil.getInstance().add(new BindBean(null, "b" + i, "动作" + i, null, "TOOL_WEB", i, "a", 1, "1.0", null));
            // i % 2 == 0 approves b0, b2, b4, b6 and b8; the other five stay pending, and all ten
            // count toward the limit.
            share("b" + i, ShareTypeEnum.TOOL, i % 2 == 0);
        }
        ShareUploadActivity eleventh = Robolectric.buildActivity(ShareUploadActivity.class, upload).setup().get();
        ((MyEditView) eleventh.findViewById(R.id.id_edit_detail)).setText("说明");
        eleventh.findViewById(R.id.bt_start).performClick();
        // The refusal dialog comes only after the server answers, so it is polled for.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "超出10个自动化".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the refusal opens ShareSelfActivity.
        assertEquals(ShareSelfActivity.class.getName(), shadowOf(eleventh).getNextStartedActivity().getComponent().getClassName());
        // The refused attempt leaves the count at ten.
        assertEquals(10, mine().size());
    }
}
