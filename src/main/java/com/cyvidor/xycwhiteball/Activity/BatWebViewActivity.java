/*
 * Shows a web page in a WebView. It takes the page title and URL from the "title" and "url" intent
 * extras. The title bar's back button closes the screen. A loading dialog stays up until the page
 * finishes, JavaScript is enabled, and tapped links load inside the same WebView.
 */
package com.cyvidor.xycwhiteball.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.youyi.yyviewsdklibrary.LoadingDialog;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.StateBarUtil;

public class BatWebViewActivity extends BaseActivity {
    private String mUrl;
    TitleBarView mIdTitleBar;
    WebView mWebView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bat_webview);
        // Must follow setContentView, because the views are looked up in the inflated layout.
        initView();

        StateBarUtil.immersive(BatWebViewActivity.this);//设置沉浸式
        // Padding is applied to the title bar once the status bar is made immersive.
        StateBarUtil.setPadding(this, mIdTitleBar);

        String title = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");

        mIdTitleBar.setTitle(title);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });

        // Shown before loading starts and hidden only in onPageFinished below.
        LoadingDialog.show(BatWebViewActivity.this, LoadingDialog.DialogType.CENTER, true, "");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);  //设置支持javascript脚本
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //  使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
                view.loadUrl(url);
                //  如果不需要其他对点击链接事件的处理返回true，否则返回false
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished runs for each page loaded, including links followed in the
                // WebView, so hidden() may be called several times.
                LoadingDialog.hidden();
            }
        }); //不加WebViewClient就可以调用系统浏览器

        mWebView.loadUrl(mUrl);
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mWebView = (WebView) findViewById(R.id.webView);
    }
}
