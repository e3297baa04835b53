package com.cyvidor.xycwhiteball.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.provider.Settings;
import android.widget.ListView;

import com.cyvidor.xycwhiteball.AppTestBase;
import com.cyvidor.xycwhiteball.BallAction.ToolEnum;
import com.cyvidor.xycwhiteball.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * The debug tools page: a long press on the bottom navigation of a debug build opens it; it
 * lists every ToolEnum and runs the tapped one; one that needs a value says so instead.
 */
public class FballToolActivityTest extends AppTestBase {

    @Test
    public void longPressOpensToolsThatRun() {
        BatMainActivity main = Robolectric.buildActivity(BatMainActivity.class).setup().get();
        main.findViewById(R.id.navigation).performLongClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(fballToolActivity001.class.getName(), intent.getComponent().getClassName());

        fballToolActivity001 tools = Robolectric.buildActivity(fballToolActivity001.class, intent).setup().get();
        ListView list = tools.findViewById(R.id.id_listview);
        assertEquals(ToolEnum.values().length, list.getAdapter().getCount());
        int settings = ToolEnum.SYSTEM_GOTO_SETTING.ordinal();
        list.performItemClick(null, settings, settings);
        assertEquals(Settings.ACTION_SETTINGS, nextStarted().getAction());
        int web = ToolEnum.TOOL_WEB.ordinal();
        list.performItemClick(null, web, web);
        assertEquals("打开网页需要先设置值，请添加到悬浮球后使用", toast());
        assertNull(nextStarted());

        // no row crashes the app, on a device with a torch
        CameraManager camera = (CameraManager) tools.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            list.performItemClick(null, i, i);
            idle();
        }
        // the torch state lives as long as the process: a second tap leaves it off for the next tests
        int light = ToolEnum.SYSTEM_LIGHT.ordinal();
        list.performItemClick(null, light, light);
    }
}
