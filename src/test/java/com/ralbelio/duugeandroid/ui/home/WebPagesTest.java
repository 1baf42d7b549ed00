/*
 * Drives the in-app browser screen through Robolectric's WebView shadow. It checks that the url
 * extra is loaded with JavaScript and DOM storage on, and that a page title replaces the action
 * bar title. It also checks that a tel link goes to an app able to take it, while a link within
 * the page stays in the view. Last, Back goes back in the page history instead of closing the
 * screen. Callbacks are called directly on the clients the screen installed, since no real page
 * runs.
 */
package com.ralbelio.duugeandroid.ui.home;

import com.ralbelio.duugeandroid.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WebPagesTest extends AppTestCase {

    @Test
    public void theBrowserLoadsThePageTakesItsTitleHandsOtherLinksToAppsAndGoesBack() throws Exception {
        String page = server.baseUrl() + "h5/about.html";
        WebViewActivity web = start(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", page));
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertTrue(view.getSettings().getDomStorageEnabled());

        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "关于嘟嘟");
        assertEquals("关于嘟嘟", web.getCustomActionBar().getTitleTextview().getText().toString());

        // Registering a dialer for the tel intent lets the package manager resolve it, so the
        // client can start it and return true.
        Intent call = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:4000000000"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new android.content.pm.ActivityInfo();
        dialer.activityInfo.packageName = "com.example.dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(call, dialer);
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:4000000000"));
        Intent started = shadowOf(web).getNextStartedActivity();
        assertEquals(Uri.parse("tel:4000000000"), started.getData());
        // A link on the page's own URL is not overridden; false lets the WebView load it itself.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, page + "#more"));

        // Two history entries make going back possible, so Back should call goBack once and leave
        // the activity open.
        shadowOf(view).pushEntryToHistory(page);
        shadowOf(view).pushEntryToHistory(page + "#more");
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
    }
}
