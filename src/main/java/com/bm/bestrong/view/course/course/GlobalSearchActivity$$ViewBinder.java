/*
 * Wires the search screen's views into a GlobalSearchActivity: bind finds each view by id in the
 * source, casts it to the field's declared type and stores it. It also attaches debounced click
 * listeners that all forward to the single target.onViewClicked handler, which tells the views
 * apart by id. unbind clears only the stored fields, and the listeners stay on the views.
 */
package com.bm.bestrong.view.course.course;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.TagLayout;

public class GlobalSearchActivity$$ViewBinder<T extends GlobalSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so every id
        // used here must exist in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
        target.viewStatus = view;
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        // ButterKnife's debouncing listener ignores a click that follows too quickly after one it
        // has already handled, so a fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_tag_history, "field 'tvTagHistory'");
        target.tvTagHistory = (TagLayout) finder.castView(view, R.id.tv_tag_history, "field 'tvTagHistory'");
        view = (View) finder.findRequiredView(source, R.id.tv_tag_hot, "field 'tvTagHot'");
        target.tvTagHot = (TagLayout) finder.castView(view, R.id.tv_tag_hot, "field 'tvTagHot'");
        view = (View) finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = (ImageView) finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_search_hint, "field 'tvSearchHint'");
        target.tvSearchHint = (EditText) finder.castView(view, R.id.tv_search_hint, "field 'tvSearchHint'");
        // iv_search and iv_search_delete get only a click listener and no field, so unbind has
        // nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_search_delete, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulling the six fields drops the activity's references to its views; the click listeners set
     * in bind are not removed.
     */
    @Override
    public void unbind(T target) {
        target.viewStatus = null;
        target.tvCancel = null;
        target.tvTagHistory = null;
        target.tvTagHot = null;
        target.ivDelete = null;
        target.tvSearchHint = null;
    }
}
