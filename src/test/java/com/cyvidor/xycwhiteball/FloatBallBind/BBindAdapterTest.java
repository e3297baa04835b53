/*
 * Drives the long-press menu of the bindings grid in BatMainActivity. The menu of the first
 * default binding has four items (rename, icon, upload, delete), and a binding with a value gets a
 * fifth item that opens an editor chosen by its action type. Every change is read back from
 * BindBeanSqlUtil, and the grid adapter count confirms the deletion. TOOL_OCR_RECT sits at cell 0
 * and TOOL_SHORTCUT_FULL at cell 1.
 */
package com.cyvidor.xycwhiteball.FloatBallBind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.Activity.BatMainActivity;
import com.cyvidor.xycwhiteball.AppTestBase;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBean;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBeanSqlUtil;
import com.cyvidor.xycwhiteball.Bean.SQL.ValueBean;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.ShareAction.ShareUploadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A binding's long-press menu: rename, icon, upload, delete, and the value editor by type.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BBindAdapterTest extends AppTestBase {

    /**
     * Set by launch and reused by menu, so launch must run first.
     */
    private GridView grid;

    /**
     * Builds and starts BatMainActivity and keeps its grid; calling it again builds a new activity
     * that reloads the bindings.
     */
    private GridView launch() {
        BatMainActivity activity = Robolectric.buildActivity(BatMainActivity.class).setup().get();
        grid = activity.findViewById(R.id.id_gridview);
        return grid;
    }

    /** Long-presses the cell and returns its menu. */
    private AlertDialog menu(int position) {
        // Long-pressing a freshly built cell view opens the menu, which is read back as the latest
        // alert dialog.
        grid.getAdapter().getView(position, null, grid).performLongClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Fills the first EditText of the latest alert dialog and presses OK; rename and the
     * single-field value editors both use it.
     */
    private static void typeAndConfirm(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void renameIconUploadAndDelete() throws Exception {
        launch();
        AlertDialog menu = menu(0);
        assertEquals(4, shadowOf(menu).getItems().length);
        // Item 0 renames the binding, and the text typed becomes the OCR binding's new bindName.
        shadowOf(menu).clickOnItem(0);
        typeAndConfirm("识字");
        assertEquals("识字", BindBeanSqlUtil.getInstance().searchByID("TOOL_OCR_RECT").getBindName());

        File album = new File(MyApp.getContext().getCacheDir(), "album.png");
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(album)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // stubs.album points at a saved 300x200 red PNG and read-storage permission is granted.
        // Choosing the second option of the icon dialog then takes that picture and stores a new
        // icon.
        System.setProperty("stubs.album", album.getPath());
        shadowOf(MyApp.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        String oldIcon = BindBeanSqlUtil.getInstance().searchByID("TOOL_OCR_RECT").getBindIcon();
        shadowOf(menu(0)).clickOnItem(1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertNotEquals(oldIcon, BindBeanSqlUtil.getInstance().searchByID("TOOL_OCR_RECT").getBindIcon());
        System.clearProperty("stubs.album");

        // Discards any intent left by the icon step so that the next read is the upload's.
        nextStarted();
        // Upload starts ShareUploadActivity with the binding's bindID passed as the autoID extra.
        shadowOf(menu(1)).clickOnItem(2);
        Intent upload = nextStarted();
        assertEquals(ShareUploadActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("TOOL_SHORTCUT_FULL", upload.getStringExtra("autoID"));

        // Delete removes the row, and the grid refreshes to one cell fewer, 4.
        shadowOf(menu(1)).clickOnItem(3);
        assertNull(BindBeanSqlUtil.getInstance().searchByID("TOOL_SHORTCUT_FULL"));
        assertEquals(4, grid.getAdapter().getCount());
    }

    /**
     * Stores a binding named after its type, with no icon and sort 10, so that it lists after the
     * default cells.
     */
    private static void bind(String bindID, String type, String value, int progress) {
        ValueBean valueBean = new ValueBean();
        valueBean.setValue(value);
        valueBean.setProgress(progress);
        BindBeanSqlUtil.getInstance().add(new BindBean(null, bindID, type, null, type, 10, "a", 1, "1.0", valueBean));
    }

    @Test
    public void valueEditorFollowsTheType() {
        // The second launch reloads the grid with the three added bindings, which the test expects
        // at positions 4, 5 and 6 in the order they were added.
        launch();
        bind("qq", "TOOL_QQ", "10000", 0);
        bind("web", "TOOL_WEB", "https://a.example", 0);
        bind("volume", "SYSTEM_VOLUME_NUM", null, 30);
        launch();

        // A QQ binding's value editor is a single text field, so typeAndConfirm sets the number.
        shadowOf(menu(4)).clickOnItem(4);
        typeAndConfirm("12345");
        assertEquals("12345", BindBeanSqlUtil.getInstance().searchByID("qq").getMValueBean().getValue());

        shadowOf(menu(5)).clickOnItem(4);
        AlertDialog web = ShadowAlertDialog.getLatestAlertDialog();
        // The web editor has two fields; the URL field is the second child of the parent of the
        // first EditText found.
        EditText url = (EditText) ((android.view.ViewGroup) find(web.getWindow().getDecorView(), EditText.class).getParent()).getChildAt(1);
        url.setText("https://b.example");
        web.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("https://b.example", BindBeanSqlUtil.getInstance().searchByID("web").getMValueBean().getValue());

        // A volume binding opens a slider dialog preset to the stored progress 30; confirming
        // through its bottom button saves 80 and toasts.
        shadowOf(menu(6)).clickOnItem(4);
        android.app.Dialog slider = ShadowDialog.getLatestDialog();
        SeekBar seekBar = slider.findViewById(R.id.id_seekbar);
        assertEquals(30, seekBar.getProgress());
        seekBar.setProgress(80);
        text(slider.findViewById(R.id.id_my_buttomview), "确定").performClick();
        BindBean volume = BindBeanSqlUtil.getInstance().searchByID("volume");
        assertEquals(80, volume.getMValueBean().getProgress());
        assertEquals("保存成功！", toast());
    }
}
