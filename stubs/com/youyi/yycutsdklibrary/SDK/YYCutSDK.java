package com.youyi.yycutsdklibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/** Stand-in for the youyi image-crop SDK: crops the picture to a centred square and saves it. */
public class YYCutSDK {
    private final Context mContext;

    public enum CutShape {Squar}

    public interface OnYYCutListener {
        void result(boolean success, String imagePath, Bitmap bitmap);
    }

    private YYCutSDK(Context context) {
        mContext = context;
    }

    public static YYCutSDK getInstance(Context context) {
        return new YYCutSDK(context);
    }

    public void cut(String path, boolean keep, CutShape shape, OnYYCutListener listener) {
        Bitmap source = path == null ? null : BitmapFactory.decodeFile(path);
        if (source == null) {
            listener.result(false, null, null);
            return;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        File out = new File(mContext.getCacheDir(), "cut_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (Exception e) {
            listener.result(false, null, null);
            return;
        }
        listener.result(true, out.getAbsolutePath(), square);
    }
}
