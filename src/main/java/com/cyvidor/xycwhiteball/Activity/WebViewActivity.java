/*
 * Shows a web page whose title and address come from the "title" and "url" intent extras, under a
 * title bar whose back button closes the screen. A loading dialog is shown before loading starts
 * and hidden each time a page finishes. Links followed inside the page load in the same WebView
 * rather than being handed to another app.
 */
package com.cyvidor.xycwhiteball.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.StateBarUtil;

public class WebViewActivity extends BaseActivity {

    @Bind(R.id.id_yideng168_title_bar)
    LmiotTitleBar mIdTitleBar;
    @Bind(R.id.webView)
    WebView mWebView;
    private String mUrl;
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        //沉浸式状态栏
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTitleBar);

        String title = getIntent().getStringExtra("title");
        // getStringExtra gives null when the starter did not put a "url" extra.
        mUrl = getIntent().getStringExtra("url");

        mIdTitleBar.setTitle(title);
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                WebViewActivity.this.finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });

        // Shown before loadUrl starts, and closed only from onPageFinished below.
        LmiotDialog.show(this);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Loading the url here and returning true keeps every followed link inside this
                // WebView.
                view.loadUrl(url);

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished runs for each page that finishes, so later navigations also call
                // hidden.
                LmiotDialog.hidden();
            }
        });
        mWebView.loadUrl(mUrl);


    }
}
