/*
 * Connects CourseRestDialog's annotated view fields and its click handler to the inflated layout.
 * bind looks up each required view by id in the source, casts it to the field's type and assigns
 * it. The skip text and the next-action row also get a click listener that forwards to
 * onViewClicked. unbind clears the same six fields.
 */
package com.bm.bestrong.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class CourseRestDialog$$ViewBinder<T extends CourseRestDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout; the quoted text names the
        // field in that error message.
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
        target.tvSkip = finder.castView(view, R.id.tv_skip, "field 'tvSkip'");
        // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_next_action, "field 'nextActionlayout' and method 'onViewClicked'");
        target.nextActionlayout = finder.castView(view, R.id.ll_next_action, "field 'nextActionlayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_next_action_image, "field 'ivNextActionImage'");
        target.ivNextActionImage = finder.castView(view, R.id.iv_next_action_image, "field 'ivNextActionImage'");
        view = (View) finder.findRequiredView(source, R.id.tv_next_action_name, "field 'tvNextActionName'");
        target.tvNextActionName = finder.castView(view, R.id.tv_next_action_name, "field 'tvNextActionName'");
        view = (View) finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay attached to the views.
        target.tvTime = null;
        target.tvSkip = null;
        target.nextActionlayout = null;
        target.ivNextActionImage = null;
        target.tvNextActionName = null;
        target.llContainer = null;
    }
}
