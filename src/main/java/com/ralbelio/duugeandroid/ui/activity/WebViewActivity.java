/*
 * Full-screen web page viewer: open puts a URL in the intent, onIntentData reads it, and initViews
 * configures the web view and loads it. Navigation passes through shouldOverrideUrlLoading, which
 * lets http and https links load in place and hands other schemes to an installed app when one can
 * take them. The chrome client copies each non-empty page title into the activity title. Back
 * presses walk the page history before leaving, and onDestroy takes the web view apart before
 * destroying it.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;

import java.util.List;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web_view) protected WebView mWebView;

    /**
     * Protected, and read only when initViews calls loadUrl, so the value held at that moment is
     * what gets loaded.
     */
    protected String url;

    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onReceivedError(final WebView view, int code, String message, String failingUrl) {
            Log.e(logTag, "Web Error:" + code + "," + message + "," + failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.e(logTag, "sslError ");
            //证书错误，取消加载
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i(logTag, "WebViewActivity shouldOverrideUrlLoading:" + url);
            // Returning true means the URL was handed to another app and the web view must not
            // load it; false lets the web view load it itself.
            return handleUrl(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.i(logTag, "WebViewActivity onPageStarted:" + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.i(logTag, "WebViewActivity onPageFinished:" + url);
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty or null titles are skipped, so the previous title stays.
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Log.e(logTag, "console:" + consoleMessage.message());
            // Console output is logged, then the default handling decides the return value.
            return super.onConsoleMessage(consoleMessage);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    public static void open(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onIntentData(Bundle bundle, Uri uri, boolean fromOnNewIntent) {
        super.onIntentData(bundle, uri, fromOnNewIntent);
        if (bundle != null) {
            url = bundle.getString("url");
        }
    }

    @Override
    public void initViews() {
        // Wide viewport together with overview mode makes pages laid out for a wider screen start
        // zoomed out to fit the width.
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(webChromeClient);
        // Download links go to a listener that does nothing.
        mWebView.setDownloadListener(new IgnoringDownloadListener());
        mWebView.loadUrl(url);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        // The title is styled only when the custom action bar exists.
        if (getCustomActionBar() != null) {
            TextView titleTextview = getCustomActionBar().getTitleTextview();
            titleTextview.setTextColor(Color.BLACK);
            titleTextview.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    private boolean handleUrl(String url) {
        if (isExternalScheme(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (canHandleIntent(getApplicationContext(), intent)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                WebViewActivity.this.startActivity(intent);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The view is detached from its parent before it is stopped, cleared and destroyed.
            // Any Throwable from destroy is swallowed, so activity teardown cannot fail at that
            // step.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();

            try {
                mWebView.destroy();
            } catch (Throwable ignored) {

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through web history; only when no earlier page exists does the key go
        // to the activity's default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static boolean isExternalScheme(String url) {
        return !isHttpUrl(url);
    }

    /**
     * True only when the package manager lists at least one activity for the intent; a
     * NullPointerException during the lookup counts as false.
     */
    public static boolean canHandleIntent(Context context, Intent intent) {
        boolean canHandle = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);

            if (list.isEmpty() == false) {
                canHandle = true;
            }
        } catch (NullPointerException e) {
            canHandle = false;
        }

        return canHandle;
    }

    /**
     * The prefix check is case-sensitive: "http:x" and "https:x" pass, while "HTTP:x", "" and null
     * do not.
     */
    public static boolean isHttpUrl(String url) {
        return url != null && !TextUtils.isEmpty(url) && (url.startsWith("http:") || url.startsWith("https:"));
    }

    /**
     * Download requests are accepted and ignored, so tapping a download link has no visible
     * effect.
     */
    private class IgnoringDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            //do nothing
        }
    }
}
