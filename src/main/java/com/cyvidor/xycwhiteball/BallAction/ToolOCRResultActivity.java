/*
 * Screen that shows the text held in DataUtil.OCRResult in an editable field and lets the user
 * copy it. onCreate inflates the layout, then initView() binds the views before setTitle()
 * attaches the title-bar listener, and finally fills in the text. Both later steps dereference the
 * bound fields, so that order matters. Back finishes the activity, and the menu button puts the
 * trimmed text on the clipboard.
 */
package com.cyvidor.xycwhiteball.BallAction;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.cyvidor.xycwhiteball.Activity.BaseActivity;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.DataUtil;

public class ToolOCRResultActivity extends BaseActivity {

    private static final String TAG = "ToolOCRResultActivity";
    TitleBarView mIdTitleBar;
    EditText mIdResult;
    ScrollView mIdResultLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btk_ocr_result);

        initView();
        setTitle();

        // Concatenating with "" shows the word "null" if OCRResult is null, instead of throwing.
        mIdResult.setText(""+ DataUtil.OCRResult);
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                // The field is read at click time, so any edits the user made are what gets
                // copied, and trim() drops surrounding whitespace.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(mIdResult.getText().toString().trim());
                YYSDK.toast(YYSDK.YToastEnum.success,"已复制到剪切板");
            }

            // Title taps do nothing.
            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdResult = (EditText) findViewById(R.id.id_result);
        mIdResultLayout = (ScrollView) findViewById(R.id.id_result_layout);
    }
}
