/*
 * Drives BBindFloatActivity, where bindings are added. It has four group tabs from apps to system,
 * an app page that lists installed apps with a search filter, and tool pages. Tapping an app or a
 * plain tool adds its binding and tapping it again removes it. A tool that needs a value asks for
 * it, saves a named binding, toasts and closes the screen. page and row locate the fragment and
 * the list row to tap.
 */
package com.cyvidor.xycwhiteball.FloatBallBind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.youyi.yyviewsdklibrary.View.MyEditView;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.AppTestBase;
import com.cyvidor.xycwhiteball.BallAction.ToolEnum;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBean;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBeanSqlUtil;
import com.cyvidor.xycwhiteball.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Adding bindings: a tab per group; installed apps with search, a tap toggling the app's
 * binding; plain tools toggling; a tool with a value asking for it, adding and closing.
 */
public class BBindFloatActivityTest extends AppTestBase {

    /**
     * Returns the index-th attached fragment of the given class, in fragment-manager order, or
     * null. Because of the &&, seen counts only the matching fragments.
     */
    private static <T extends Fragment> T page(BBindFloatActivity activity, Class<T> type, int index) {
        int seen = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && seen++ == index) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Builds each row view from the adapter and returns the first whose name text equals name, or
     * null if none does.
     */
    private static View row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.id_name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void appsSearchAndToolsBindAndUnbind() throws Exception {
        installApp("com.example.maps", "Maps");
        installApp("com.example.mail", "Mail");
        ActivityController<BBindFloatActivity> controller = Robolectric.buildActivity(BBindFloatActivity.class).setup();
        BBindFloatActivity activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("应用", tabs.getTabAt(0).getText());
        assertEquals("系统", tabs.getTabAt(3).getText());

        View appPage = page(activity, BBindFragment_APP.class, 0).getView();
        ListView apps = appPage.findViewById(R.id.id_listview);
        // The app list's adapter appears only after loading. This loop polls up to 50 times, 50 ms
        // apart, about 2.5 seconds, until the adapter is set.
        for (int i = 0; i < 50 && apps.getAdapter() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        ((MyEditView) appPage.findViewById(R.id.id_search_view)).setText("Ma");
        assertEquals(2, apps.getAdapter().getCount());
        ((MyEditView) appPage.findViewById(R.id.id_search_view)).setText("Mai");
        assertEquals(1, apps.getAdapter().getCount());
        View mail = apps.getAdapter().getView(0, null, apps);
        assertEquals("Mail", ((TextView) mail.findViewById(R.id.id_name)).getText().toString());
        // An app binding is stored with the package name as bindID, type APP_OPEN and the package
        // as its value; a second tap deletes it.
        mail.performClick();
        BindBean bound = BindBeanSqlUtil.getInstance().searchByID("com.example.mail");
        assertEquals("APP_OPEN", bound.getBindActionType());
        assertEquals("com.example.mail", bound.getMValueBean().getValue());
        mail.performClick();
        assertNull(BindBeanSqlUtil.getInstance().searchByID("com.example.mail"));

        ListView tools = page(activity, BBindFragment_Defaul.class, 0).getView().findViewById(R.id.id_listview);
        // Plain tools toggle the same way, keyed by the enum constant's name as bindID.
        row(tools, ToolEnum.TOOL_SHORTCUT_RECT.getActionName()).performClick();
        assertNotNull(BindBeanSqlUtil.getInstance().searchByID("TOOL_SHORTCUT_RECT"));
        row(tools, ToolEnum.TOOL_SHORTCUT_RECT.getActionName()).performClick();
        assertNull(BindBeanSqlUtil.getInstance().searchByID("TOOL_SHORTCUT_RECT"));

        // the pages the system brings back after a rotation keep their group
        controller.recreate();
        // The recreated activity and its restored fragments must be looked up again, since the old
        // references belong to the destroyed instance.
        activity = controller.get();
        tools = page(activity, BBindFragment_Defaul.class, 0).getView().findViewById(R.id.id_listview);
        // TOOL_QQ needs a value, so a dialog asks for the number. On OK the binding is saved with
        // the name 'QQ号：' plus the number, and the activity finishes.
        row(tools, ToolEnum.TOOL_QQ.getActionName()).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        find(ask.getWindow().getDecorView(), EditText.class).setText("10000");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("添加成功！", toast());
        assertTrue(activity.isFinishing());
        // The test takes the first row of the sort-ordered list as the new QQ binding.
        BindBean qq = BindBeanSqlUtil.getInstance().searchList().get(0);
        assertEquals("QQ号：10000", qq.getBindName());
        assertEquals("10000", qq.getMValueBean().getValue());
    }
}
