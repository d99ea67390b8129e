/*
 * Wires the search result screen's views into a GlobalSearchResultActivity: each required view is
 * found by id, cast to its field type and stored. The cancel, search and clear views get debounced
 * click listeners that all forward to target.onViewClicked, which tells them apart by id. unbind
 * nulls the five fields but leaves the listeners on the views.
 */
package com.bm.bestrong.view.course.course;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.flyco.tablayout.SlidingTabLayout;

public class GlobalSearchResultActivity$$ViewBinder<T extends GlobalSearchResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id or a view of another type makes binding fail with the quoted field
        // description.
        view = (View) finder.findRequiredView(source, R.id.result_tab, "field 'resultTab'");
        target.resultTab = (SlidingTabLayout) finder.castView(view, R.id.result_tab, "field 'resultTab'");
        view = (View) finder.findRequiredView(source, R.id.result_viewpager, "field 'resultViewpager'");
        target.resultViewpager = (ViewPager) finder.castView(view, R.id.result_viewpager, "field 'resultViewpager'");
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_search_hint, "field 'tvSearchHint'");
        target.tvSearchHint = (EditText) finder.castView(view, R.id.tv_search_hint, "field 'tvSearchHint'");
        view = (View) finder.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
        // viewStatus is declared as a plain View, so it is stored without a cast.
        target.viewStatus = view;
        // The two icons are bound for clicks only and have no field.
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

    @Override
    public void unbind(T target) {
        // Only the bound view fields are cleared; the activity's fragments and pager adapter are
        // not touched here.
        target.resultTab = null;
        target.resultViewpager = null;
        target.tvCancel = null;
        target.tvSearchHint = null;
        target.viewStatus = null;
    }
}
