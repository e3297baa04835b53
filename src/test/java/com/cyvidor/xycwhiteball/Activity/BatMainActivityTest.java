package com.cyvidor.xycwhiteball.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import com.cyvidor.xycwhiteball.Bean.SQL.BindBean;
import com.cyvidor.xycwhiteball.Bean.SQL.BindBeanSqlUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Job 1, launch: the manifest's MyApp, then the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class BatMainActivityTest {

    @Test
    public void firstRunSeedsFourActionsOnceAndShowsTheBallTab() {
        BatMainActivity activity = Robolectric.buildActivity(BatMainActivity.class).setup().get();
        List<BindBean> list = BindBeanSqlUtil.getInstance().searchList();
        assertEquals(4, list.size());
        assertEquals("TOOL_OCR_RECT", list.get(0).getBindID());
        assertEquals("TOOL_SHORTCUT_FULL", list.get(1).getBindID());
        assertEquals("WxZxing", list.get(2).getBindID());
        assertEquals("ZfbZxing", list.get(3).getBindID());
        assertFalse(activity.isFinishing());

        Robolectric.buildActivity(BatMainActivity.class).setup();
        assertEquals(4, BindBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void releaseBuildWithRefusedSignatureExits() {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        BatMainActivity activity = Robolectric.buildActivity(BatMainActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
