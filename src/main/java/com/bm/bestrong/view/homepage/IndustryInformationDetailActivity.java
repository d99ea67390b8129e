/*
 * Shows one news item. getLaunchIntent stores the news id, and init reads it back, configures the
 * nav bar and WebView, and asks the presenter for the details. The presenter answers through
 * obtainNews, which fills the header views, loads the HTML body and keeps the bean in newsBean.
 * The nav-bar icon then adds or cancels a collection through the presenter. The success callbacks
 * update the icon and the bean's flag, so newsBean is the state shared by all these callbacks.
 */
package com.bm.bestrong.view.homepage;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.constants.Urls;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.presenter.IndustryInformationDetailPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.interfaces.IndustryInformationDetailView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;

public class IndustryInformationDetailActivity
        extends BaseActivity<IndustryInformationDetailView, IndustryInformationDetailPresenter>
        implements IndustryInformationDetailView {
    /**
     * Extra key written by getLaunchIntent and read back in init.
     */
    private static final String KEY_NEWS_ID = "KEY_NEWS_ID";

    public static Intent getLaunchIntent(Context context, long newsId) {
        Intent intent = new Intent(context, IndustryInformationDetailActivity.class);
        intent.putExtra(KEY_NEWS_ID, newsId);
        return intent;
    }

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_news_title)
    TextView titleView;
    @Bind(R.id.tv_news_read_count)
    TextView readCountView;
    @Bind(R.id.iv_news_cover)
    ImageView coverView;
    @Bind(R.id.tv_news_keywords)
    TextView keywordsView;
    @Bind(R.id.web)
    WebView web;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.tv_like)
    TextView tvLike;
    @Bind(R.id.tv_collect)
    TextView tvCollect;

    private HomePageDataBean.NewsBean newsBean;
    private long id;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_industry_information_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Falls back to -1 when the intent carries no id, and that value is still passed to
        // getNewsDetail below.
        id = getIntent().getLongExtra(KEY_NEWS_ID, -1);
        nav.setTitle("资讯详情");
        nav.setRightIcon(R.mipmap.icon_action_collect, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 详情尚未加载时忽略点击
                if (newsBean == null) {
                    return;
                }
                // The choice follows the stored flag, which changes only in the success callbacks.
                // If a request fails, the next tap repeats the same request.
                if (newsBean.isCollected()) {
                    getPresenter().cancelCollect(newsBean.getNewsId());
                } else {
                    getPresenter().addCollection(newsBean.getNewsId());
                }
            }
        });

        // JavaScript, pop-up windows, DOM storage and databases are enabled for the article HTML.
        // Caching is off, so each load skips the cache.
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setSupportMultipleWindows(true);
        web.getSettings().setAppCacheEnabled(false);
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.getSettings().setDatabaseEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.requestFocus();
        // Both clients are field initializers, so they are already assigned when the object is
        // constructed, before init runs.
        web.setWebViewClient(mClient);
        web.setWebChromeClient(mChromeClient);

        getPresenter().getNewsDetail(id);
    }

    // 设置web client 用于处理各种web事件
    private WebViewClient mClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps link navigation inside this WebView
            // instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so such a page is not shown.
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
    protected IndustryInformationDetailPresenter createPresenter() {
        return new IndustryInformationDetailPresenter();
    }

    @OnClick({R.id.tv_comment, R.id.tv_collect, R.id.tv_like})
    public void onViewClicked(View view) {
        // Only the comment view has a branch here; taps on like and collect match no case.
        switch (view.getId()) {
            case R.id.tv_comment:
                startActivity(CommentListActivity.getLaunchIntent(getViewContext()));
                break;
        }
    }

    @Override
    public void obtainNews(HomePageDataBean.NewsBean data) {
        this.newsBean = data;

        titleView.setText(data.getNewsTitle());
        // The count is prefixed to the suffix text, so a count of 12 shows as "12" followed by
        // that text.
        readCountView.setText(data.getReadCount() + "次阅读");
        GlideLoadUtil.loadWithDefaultPlaceholder(this, coverView, ImageUrl.getPublicSpaceCompleteUrl(data.getCoverImg()));
        keywordsView.setText(data.getKeywords());
        // The raw content is wrapped by Urls.getHtmlData and loaded as UTF-8 HTML with an empty
        // base URL.
        web.loadDataWithBaseURL("", Urls.getHtmlData(data.getContent()), "text/html", "utf-8", "");
        // The icon starts from the server-reported state, matching the flag the collect click
        // checks.
        if (data.isCollected()) {
            nav.setRightIcon(R.mipmap.icon_action_collect_on);
        } else {
            nav.setRightIcon(R.mipmap.icon_action_collect);
        }
    }

    @Override
    public void addCollectSuccess() {
        ToastMgr.show("收藏成功");
        nav.setRightIcon(R.mipmap.icon_action_collect_on);
        // Keeping the flag in step means the next icon tap calls cancelCollect.
        newsBean.setCollected(true);
    }

    @Override
    public void cancelCollectSuccess() {
        ToastMgr.show("已取消收藏");
        nav.setRightIcon(R.mipmap.icon_action_collect);
        newsBean.setCollected(false);
    }
}
