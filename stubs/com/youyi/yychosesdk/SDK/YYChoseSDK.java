package com.youyi.yychosesdk.SDK;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.youyi.yychosesdk.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * Stand-in for the youyi picture-chooser SDK. There is no album or camera here: the picture picked from
 * the album is the image file named by the system property stubs.album, the camera's photo the one named
 * by stubs.camera; unset or unreadable, the choice is cancelled.
 */
public class YYChoseSDK {

    public interface OnSelectListener {
        void onResult(ArrayList<Photo> photos, boolean isFinal);

        void onCancel();
    }

    public static YYChoseSDK getInstance(Context context) {
        return new YYChoseSDK();
    }

    public void chosePic(boolean showCamera, int count, OnSelectListener listener) {
        deliver(System.getProperty("stubs.album"), listener);
    }

    public void camera(OnSelectListener listener) {
        deliver(System.getProperty("stubs.camera"), listener);
    }

    private static void deliver(String file, OnSelectListener listener) {
        if (file == null || BitmapFactory.decodeFile(file) == null) {
            listener.onCancel();
            return;
        }
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(file));
        listener.onResult(photos, true);
    }
}
