/*
 * Switches the device torch on and off and remembers whether this instance lit it. On API 23 and
 * above it calls CameraManager.setTorchMode on camera id "0". Below that it opens the legacy
 * Camera, sets torch flash mode and starts a preview, and close() stops and releases that camera.
 * open() and close() return early when status already matches, and converse() toggles by choosing
 * one of them from status.
 */
package com.cyvidor.xycwhiteball.BallAction;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;

/**
 * 文 件 名: ToolFlashUtils
 * 描    述: 系统闪光灯
 */
public class ToolFlashUtils   {

    private Camera mCamera = null;
    private CameraManager manager;
    private Context context;
    /**
     * status holds the last open() or close() of this instance that took effect. It is not read
     * back from the device.
     */
    private boolean status = false;

    public ToolFlashUtils(Context context) {
        // The manager is fetched only on API 21 and above, and the torch calls that use it run
        // only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        this.context = context;
    }

    public void open(){
        if (status){
            return;
        }
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
            try {
                // Turns on the torch of camera id "0". On any exception status stays false.
                manager.setTorchMode("0", true);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }else {
            // Pre-M path: the system feature list is scanned, and the camera is touched only when
            // FEATURE_CAMERA_FLASH is present.
            FeatureInfo[] featureInfos = context.getPackageManager().getSystemAvailableFeatures();
        /* 判断是否有闪光灯功能 */
            for (FeatureInfo featureInfo : featureInfos)
            {
                if (PackageManager.FEATURE_CAMERA_FLASH.equals(featureInfo.name))
                {
                    if (mCamera == null)
                        mCamera = Camera.open();

                    // The opened Camera stays in mCamera so that close() can stop its preview and
                    // release it later.
                    Camera.Parameters parameters = mCamera.getParameters();
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mCamera.setParameters(parameters);
                    mCamera.startPreview();
                }
            }
        }
        status = true;
    }
    public void close(){
        if (!status){
            return;
        }
        // Unlike open(), this catches only CameraAccessException, and status is cleared even when
        // that exception is thrown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                manager.setTorchMode("0", false);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }else{
            if (mCamera != null)
            {
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        }
        status = false;
    }
    /**
     * Calls close() when status is true, otherwise open(). A failed open() leaves status false, so
     * the next converse() tries open() again.
     */
    public void converse(){
        if (status){
            close();
        }else{
            open();
        }
    }
    public boolean getState(){
        return status;
    }

}
