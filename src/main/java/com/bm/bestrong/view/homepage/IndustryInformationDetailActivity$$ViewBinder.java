/*
 * Connects IndustryInformationDetailActivity to its layout. Each of the nine fields is looked up
 * by id in source and cast to its declared type. The comment, like and collect views also get a
 * click listener that forwards to the activity's single onViewClicked, which tells them apart by
 * view id. unbind sets all nine fields to null so the activity no longer holds the views.
 */
package com.bm.bestrong.view.homepage;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class IndustryInformationDetailActivity$$ViewBinder<T extends IndustryInformationDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = finder.castView(view, R.id.nav, "field 'nav'");
        view = finder.findRequiredView(source, R.id.tv_news_title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.tv_news_title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.tv_news_read_count, "field 'readCountView'");
        target.readCountView = finder.castView(view, R.id.tv_news_read_count, "field 'readCountView'");
        view = finder.findRequiredView(source, R.id.iv_news_cover, "field 'coverView'");
        target.coverView = finder.castView(view, R.id.iv_news_cover, "field 'coverView'");
        view = finder.findRequiredView(source, R.id.tv_news_keywords, "field 'keywordsView'");
        target.keywordsView = finder.castView(view, R.id.tv_news_keywords, "field 'keywordsView'");
        view = finder.findRequiredView(source, R.id.web, "field 'web'");
        target.web = finder.castView(view, R.id.web, "field 'web'");
        // The description names both the field and the method, and it appears in the error raised
        // if the id is absent from the layout.
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has been posted, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like and collect use the same forwarding as comment, so all three taps end in
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
        target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.nav = null;
        target.titleView = null;
        target.readCountView = null;
        target.coverView = null;
        target.keywordsView = null;
        target.web = null;
        target.tvComment = null;
        target.tvLike = null;
        target.tvCollect = null;
    }
}
