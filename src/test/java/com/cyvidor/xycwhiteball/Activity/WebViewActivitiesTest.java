/*
 * Starts each of the two web page activities with a title extra and a url extra. It then checks
 * the title bar, the loaded page, in-app link handling and the back button. One helper does the
 * work, and each test passes its activity class and title bar id.
 */
package com.cyvidor.xycwhiteball.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.cyvidor.xycwhiteball.AD.MyApp;
import com.cyvidor.xycwhiteball.AppTestBase;
import com.cyvidor.xycwhiteball.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The web page screens: the title and url extras, and links kept inside.
 */
public class WebViewActivitiesTest extends AppTestBase {

    private static void showsPageAndKeepsLinks(Class<? extends Activity> screen, int titleBar) {
        Intent intent = new Intent(MyApp.getContext(), screen)
                .putExtra("title", "《隐私政策》").putExtra("url", "https://www.example.com/private.html");
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        View title = activity.findViewById(titleBar);
        // text returns null when no view under the bar shows that string. In that case this assert
        // fails, and so does the later back-button performClick.
        assertTrue(text(title, "《隐私政策》") != null);
        WebView web = activity.findViewById(R.id.webView);
        assertEquals("https://www.example.com/private.html", shadowOf(web).getLastLoadedUrl());

        // Returning true means the client handles the link itself. The next assert shows the new
        // url was loaded into the same WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.com/next.html"));
        assertEquals("https://www.example.com/next.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.example.com/next.html");
        // The back label is found by its text, and clicking it must finish the activity.
        text(title, "返回").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void batWebViewShowsTheExtrasAndKeepsLinksInside() {
        showsPageAndKeepsLinks(BatWebViewActivity.class, R.id.id_title_bar);
    }

    @Test
    public void oldWebViewShowsTheExtrasAndKeepsLinksInside() {
        showsPageAndKeepsLinks(WebViewActivity.class, R.id.id_yideng168_title_bar);
    }
}
