/*
 * Shows the SHBBP plan page. Setup configures the web view, fetches the page's HTML from UserApi
 * by the type "SHBBP", and renders the returned markup in place. Link taps load inside the same
 * web view, so the back key first walks that history before it closes the screen. The text view
 * under the page opens PerfectSexAndHeightActivity.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.view.course.menu.PerfectSexAndHeightActivity;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.api.ApiFactory;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;

public class SHBBPWelcomeActivity extends BaseActivity {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.web)
    WebView web;
    @Bind(R.id.tv_personal_made)
    TextView tvPersonalMade;
    private UserApi api;
    private String html;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SHBBPWelcomeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_shbbp_welcome;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("SHBBP计划");
        // A fully transparent colour lets the layout's background show through the page.
        web.setBackgroundColor(Color.parseColor("#00000000"));
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setSupportMultipleWindows(true);

        // With app caching off and LOAD_NO_CACHE set, every load fetches fresh content. DOM
        // storage and the database stay on for scripts on the page.
        web.getSettings().setAppCacheEnabled(false);
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.getSettings().setDatabaseEnabled(true);
        web.getSettings().setDomStorageEnabled(true);

        web.requestFocus();
        web.setWebViewClient(mClient);
        web.setWebChromeClient(mChromeClient);

        // The request is sent last, after both clients are attached, so the rendered HTML is
        // handled by mClient and mChromeClient.
        getPageByType();
    }

    /**
     * Shows loading, then asks UserApi for the page of type SHBBP. The response goes through a
     * ResponseTransformer built from bindToLifecycle(), which ties the request to this activity's
     * lifecycle.
     */
    private void getPageByType() {
        showLoading();
        api = ApiFactory.getFactory().create(UserApi.class);
        api.findPageByType("SHBBP")
                .compose(new ResponseTransformer<BaseData<String>>(bindToLifecycle()))
                .subscribe(new ResponseSubscriber<BaseData<String>>(this) {
                    @Override
                    public void success(BaseData<String> data) {
                        html = data.data;
                        // Adds an inline style to each img tag so images shrink to the view's
                        // width and keep their aspect ratio. For example, <img src=a> becomes <img
                        // style='max-width:100%;height:auto;' src=a>.
                        html = html.replace("<img", "<img style='max-width:100%;height:auto;'");
                        web.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
                    }
                });
    }

    private WebViewClient mClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads each link inside this web view and returns true so no other app takes it. This
            // also builds the history that onKeyDown walks back through.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load instead of proceeding.
            handler.cancel();
        }
    };

    private WebChromeClient mChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with page history steps the web view back and consumes the key. Back without
        // history finishes the screen. Any other key returns false, unhandled.
        if (web.canGoBack() && (keyCode == KeyEvent.KEYCODE_BACK)) {// 表示按返回键
            web.goBack(); // 后退
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }


    @OnClick(R.id.tv_personal_made)
    public void onViewClicked() {
        startActivity(PerfectSexAndHeightActivity.getLaunchIntent(getViewContext()));
    }
}
