/*
 * Binds WebViewActivity's title bar and WebView from its layout when ButterKnife.bind is called,
 * and clears them on unbind. Both lookups are required, so a missing id fails at bind time.
 */
package com.cyvidor.xycwhiteball.Activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.cyvidor.xycwhiteball.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_yideng168_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_yideng168_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
  }

  /**
   * Drops the references to the title bar and the WebView after unbinding.
   */
  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mWebView = null;
  }
}
