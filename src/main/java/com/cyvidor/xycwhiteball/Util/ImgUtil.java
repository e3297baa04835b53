/*
 * Converts between Bitmap, Drawable, Base64 text and image files in the app's files directory.
 * bitmapToString and stringToBitMap are inverses that carry PNG bytes in Base64 DEFAULT encoding.
 * The save method writes a JPEG into the same directory that FileUtils writes to.
 */
package com.cyvidor.xycwhiteball.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.cyvidor.xycwhiteball.AD.MyApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImgUtil {

    /** PNG bytes as Base64; null for no bitmap. */
    public static String bitmapToString(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value, so a round trip through stringToBitMap
        // keeps every pixel.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /** null when the text is not a Base64 picture. */
    public static Bitmap stringToBitMap(String string) {
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which is caught
            // below. decodeByteArray instead returns null for bytes that are not an image.
            byte[] bytes = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    /** Saves the picture as name.jpg in the app's files; returns its path. */
    public static String saveBitmpToAPPFileJPG(Bitmap bitmap, String name) {
        File file = new File(MyApp.getContext().getFilesDir(), name + ".jpg");
        // try-with-resources closes the stream even when compress throws. The path is returned
        // either way, even if the write failed.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /** Scales to the width, keeping the aspect ratio. */
    public static Bitmap zoomImgWidth(Bitmap bitmap, int width) {
        // Multiplies before dividing so integer math keeps its precision: 400x300 scaled to width
        // 200 gives 300*200/400 = 150. The minimum of 1 still yields a valid bitmap for a very
        // flat picture.
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap drawableToBitamp(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables such as plain colors report -1 as their intrinsic size. Clamping to 1 keeps
        // createBitmap from rejecting the size.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
