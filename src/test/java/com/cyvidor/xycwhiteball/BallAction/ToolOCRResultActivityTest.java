/*
 * Opens ToolOCRResultActivity with text placed in DataUtil.OCRResult beforehand and checks that
 * the field shows it unchanged, with the surrounding spaces and newline included. The title bar's
 * copy action then puts the field's current text, trimmed, on the clipboard and toasts.
 */
package com.cyvidor.xycwhiteball.BallAction;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.cyvidor.xycwhiteball.AppTestBase;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.DataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The OCR result screen: shows the text and copies what the field holds, trimmed.
 */
public class ToolOCRResultActivityTest extends AppTestBase {

    @Test
    public void showsTheTextAndCopiesItTrimmed() {
        DataUtil.OCRResult = "  悬浮白球 OCR \n";
        ToolOCRResultActivity activity = Robolectric.buildActivity(ToolOCRResultActivity.class).setup().get();
        EditText result = activity.findViewById(R.id.id_result);
        assertEquals("  悬浮白球 OCR \n", result.getText().toString());

        // Editing the field first shows that the copy reads the field at click time, not the
        // original OCR text.
        result.setText(" edited ");
        text(activity.findViewById(R.id.id_title_bar), "复制").performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("edited", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", toast());
    }
}
