package com.ZxindSDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/**
 * Stand-in for the Zxing scanner SDK: decodes a QR or bar code with the served zxing core. There is no
 * camera here: what it sees is the image file named by the system property stubs.camera; unset,
 * unreadable or without a code, the result is null.
 */
public class ZxingSdk {

    public interface OnZxingResultListener {
        void result(String result);
    }

    public static ZxingSdk getInstance(Context context) {
        return new ZxingSdk();
    }

    public void startScan(boolean showFlash, OnZxingResultListener listener) {
        String file = System.getProperty("stubs.camera");
        Bitmap image = file == null ? null : BitmapFactory.decodeFile(file);
        if (image == null) {
            listener.result(null);
            return;
        }
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
            listener.result(new MultiFormatReader().decode(bitmap).getText());
        } catch (Exception e) {
            listener.result(null);
        }
    }
}
