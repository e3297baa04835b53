package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/** Stand-in for the youyi view SDK's text field: reports every change, and the keyboard's action key. */
public class MyEditView extends EditText {

    public interface OnTextChangeListener {
        void change(String text);

        void onclick(String text);
    }

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextChangeListener(final OnTextChangeListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.change(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setOnEditorActionListener((v, actionId, event) -> {
            listener.onclick(getText().toString());
            return true;
        });
    }
}
