package com.cyvidor.xycwhiteball.BallAction;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.youyi.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.Bean.ShowBallBean;
import com.cyvidor.xycwhiteball.Util.DataUtil;
import com.cyvidor.xycwhiteball.Util.ImgUtil;

import net.sourceforge.tess4j.Tesseract;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 文字识别: cuts the screen or a region of it and reads its text with Tesseract (tess4j), Chinese and English.
 */
public class ToolOCRSDK {
    /** Where Tesseract's language data lies: TESSDATA_PREFIX, else Debian's. */
    private static final String TESSDATA = System.getenv("TESSDATA_PREFIX") != null
            ? System.getenv("TESSDATA_PREFIX") : "/usr/share/tesseract-ocr/5/tessdata";

    /** Hides the ball, cuts a region, and opens ToolOCRResultActivity with its text. */
    public static void rect() {
        read(false);
    }

    /** The same for the whole screen. */
    public static void full() {
        read(true);
    }

    private static void read(boolean full) {
        cut(full, new YYScreenCutSDK.OnCutListener() {
            @Override
            public void result(boolean success, Bitmap bitmap) {
                final String path = ImgUtil.saveBitmpToAPPFileJPG(bitmap, "ocr");
                final Handler main = new Handler(Looper.getMainLooper());
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        final String text = recognize(new File(path));
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (text == null) {
                                    YYSDK.toast(YYSDK.YToastEnum.err, "识别失败！");
                                    return;
                                }
                                DataUtil.OCRResult = text;
                                Context context = MyApp.getContext();
                                context.startActivity(new Intent(context, ToolOCRResultActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Hides the ball while it cuts the whole screen or a region, then shows it again; a cut picture is
     * handed on, a failed cut is told.
     */
    static void cut(boolean full, final YYScreenCutSDK.OnCutListener then) {
        MyApp.isCut = true;
        EventBus.getDefault().post(new ShowBallBean(false));
        YYScreenCutSDK.OnCutListener listener = new YYScreenCutSDK.OnCutListener() {
            @Override
            public void result(boolean success, Bitmap bitmap) {
                MyApp.isCut = false;
                EventBus.getDefault().post(new ShowBallBean(true));
                if (success) {
                    then.result(true, bitmap);
                } else {
                    YYSDK.toast(YYSDK.YToastEnum.err, "截图失败！");
                }
            }
        };
        if (full) {
            YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), listener);
        } else {
            YYScreenCutSDK.getInstance().cutRect(MyApp.getContext(), null, listener);
        }
    }

    /** The picture's text, or null when Tesseract fails. */
    static String recognize(File picture) {
        try {
            Tesseract tesseract = new Tesseract();
            tesseract.setDatapath(TESSDATA);
            tesseract.setLanguage("chi_sim+eng");
            return tesseract.doOCR(picture);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
