/*
 * Checks that ToolFlashUtils keeps the torch state itself. The torch starts off, open and close
 * set it, and converse flips it. Each change must reach the torch of camera "0" registered on the
 * shadow CameraManager.
 */
package com.cyvidor.xycwhiteball.BallAction;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import com.cyvidor.xycwhiteball.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * The torch state: kept by the instance, set by open and close, flipped by converse.
 */
public class ToolFlashUtilsTest extends AppTestBase {

    @Test
    public void torchStateFollowsOpenCloseAndConverse() {
        Context context = RuntimeEnvironment.getApplication();
        CameraManager camera = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        ToolFlashUtils flash = new ToolFlashUtils(context);
        assertFalse(flash.getState());
        flash.open();
        // A second open keeps the torch on rather than flipping it.
        flash.open();
        assertTrue(flash.getState());
        assertTrue(shadowOf(camera).getTorchMode("0"));
        flash.converse();
        assertFalse(flash.getState());
        assertFalse(shadowOf(camera).getTorchMode("0"));
        // Closing a torch that is already off leaves it off, and converse from off turns the torch
        // on.
        flash.close();
        assertFalse(flash.getState());
        flash.converse();
        assertTrue(shadowOf(camera).getTorchMode("0"));
    }
}
