/*
 * Shows either a remote page or a passed HTML string in a WebView, with a navigation bar title and
 * a progress bar. Callers build the start intent with getLaunchIntent, and init reads those
 * extras, configures the WebView and its two clients, then loads the HTML or the URL. The Chrome
 * client feeds load progress to setNewProgress and, when the override flag is set, copies the page
 * title to the nav bar. The back key walks WebView history before closing the screen.
 */
package com.bm.bestrong;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BasePresenter;

/**
 * 显示html的页面
 */
public class WebActivity extends AppBaseActivity {

    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_HTML = "EXTRA_HTML";
    public static final String EXTRA_OVERRIDE_TITLE = "EXTRA_OVERRIDE_TITLE";
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.web)
    WebView web;
    @Bind(R.id.nav)
    NavBar nav;
    /**
     * Starts as true, but init always replaces it with the intent extra, which reads as false when
     * absent.
     */
    private boolean isOverrideTitle = true;

    public static Intent getLaunchIntent(Context from, String title, String url, String html, boolean isOverrideTitle) {
        Intent intent = new Intent(from, WebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_HTML, html);
        intent.putExtra(EXTRA_OVERRIDE_TITLE, isOverrideTitle);//是否以html里的title覆盖该页面的title
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.showBack();
        //传入的html内容
        String html = getIntent().getStringExtra(EXTRA_HTML);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null && title.length() > 0)
            nav.setTitle(title);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setSupportMultipleWindows(true);
        //设置不使用缓存
        web.getSettings().setAppCacheEnabled(false);
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.getSettings().setDatabaseEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        //设置项获取焦点
        web.requestFocus();
        //设置不用系统浏览器打开,直接显示在当前Webview
        web.setWebViewClient(mClient);
        web.setWebChromeClient(mChromeClient);
        // Non-empty HTML takes priority, and the URL is loaded only when no HTML is given.
        if (html != null && html.length() > 0) {
            // Prefixing every img tag with an inline style caps images at the view width while
            // keeping their aspect ratio.
            html = html.replace("<img", "<img style='max-width:100%;height:auto;'");
            web.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
        } else {
            web.loadUrl(getIntent().getStringExtra(EXTRA_URL));
        }

        isOverrideTitle = getIntent().getBooleanExtra(EXTRA_OVERRIDE_TITLE, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    //声明WebViewClient对象
    private WebViewClient mClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading each clicked link in this same view and returning true keeps navigation
            // inside the screen instead of handing it to a browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Cancelling aborts the load of any page whose certificate check fails instead of
            // proceeding with it.
            handler.cancel();
        }
    };

    //声明WebChromeClient对象
    private WebChromeClient mChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            setNewProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A page-reported title replaces the nav title only when the caller allowed it through
            // the override flag.
            if (isOverrideTitle)
                nav.setTitle(title);
            super.onReceivedTitle(view, title);
        }
    };

    /**
     * Shows the bar on each update and hides it once progress reaches 100, so 40 leaves it visible
     * at 40, while 100 hides it.
     */
    private void setNewProgress(int newProgress) {
        progress.setVisibility(View.VISIBLE);
        progress.setProgress(newProgress);
        if (newProgress >= 100) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        // Back first steps through the WebView history, and with no history left it finishes the
        // activity, while any other key goes to the default handling.
        if (web.canGoBack()
                && keyCoder == KeyEvent.KEYCODE_BACK) {
            web.goBack();
            return true;
        }
        if (keyCoder != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCoder, event);
        }
        finish();
        return false;
    }

}
