/*
 * A FrameLayout that builds its own WebView, configures it and loads either a URL or an HTML
 * fragment. The constructor creates the WebView, applies settings and tries the stored url,
 * falling back to html. setUrl and setHtml store the value and load it at once, since the WebView
 * already exists. The shared client keeps link navigation inside this view and cancels pages with
 * SSL errors.
 */
package com.bm.bestrong.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.bm.bestrong.constants.Urls;

public class ConfiguredWebView extends FrameLayout {
    private WebView web;
    private String url;
    private String html;
    private WebViewClient mClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link in the same view and returning true keeps navigation here instead
            // of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops loading any page whose certificate fails validation.
            handler.cancel();
        }
    };

    /**
     * Only the XML-inflation constructor exists, so the view is created from layouts.
     */
    public ConfiguredWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void initWebView() {
        web = new WebView(getContext());
        // Full width with wrap-content height lets the page's content decide how tall this view
        // becomes.
        addView(web, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initSetting() {
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setSupportMultipleWindows(true);

        web.getSettings().setAppCacheEnabled(true);
        web.getSettings().setDatabaseEnabled(false);
        // LOAD_NO_CACHE makes every load come from the network even though app cache is enabled.
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.getSettings().setDomStorageEnabled(true);
        web.requestFocus();
        web.setWebViewClient(mClient);
    }

    protected void init() {
        initWebView();
        initSetting();
        // A non-empty url wins over html, and with neither set nothing is loaded.
        if (TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(html))
                loadHtml(html);
        } else {
            loadUrl(url);
        }

    }

    public void setUrl(String url) {
        this.url = url;
        if (web != null)
            loadUrl(url);
    }

    public void setHtml(String html) {
        this.html = html;
        if (web != null)
            loadHtml(html);
    }

    public void loadUrl(String url) {
        web.loadUrl(url);
    }

    public void loadHtml(String html) {
        // The fragment is wrapped by Urls.getHtmlData and loaded with an empty base URL and UTF-8
        // encoding.
        web.loadDataWithBaseURL("", Urls.getHtmlData(html), "text/html", "utf-8", "");
    }

    public void setWebViewTransparent() {
        // A software layer is set together with the transparent background so the parent shows
        // through the page.
        web.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        web.setBackgroundColor(Color.TRANSPARENT);
    }
}
