/*
 * Connects the dispute-result screen's views and click handlers to an ApplyDisagreeResultActivity
 * through ButterKnife's Finder. bind looks up each required view by resource ID in the source,
 * casts it into the matching target field, then gives five clickable views a
 * DebouncingOnClickListener. Each listener forwards the click to the target's single onClick,
 * which branches on the view ID. unbind clears only the eight view fields and leaves the listeners
 * on the views. bind must run before the activity reads those fields, and after unbind they read
 * null.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class ApplyDisagreeResultActivity$$ViewBinder<T extends ApplyDisagreeResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if this ID is not in the source's view tree. The quoted
        // description names the field in that error, so a layout that lacks any of these IDs fails
        // here rather than later.
        view = finder.findRequiredView(source, R.id.tv_time_process_left, "field 'timeLeftView'");
        // castView casts the found view to the type of the field it is assigned to, which is
        // TextView or ImageView here. A layout that uses another widget class under the same ID
        // fails at this point.
        target.timeLeftView = finder.castView(view, R.id.tv_time_process_left, "field 'timeLeftView'");
        view = finder.findRequiredView(source, R.id.iv_type, "field 'typeView'");
        target.typeView = finder.castView(view, R.id.iv_type, "field 'typeView'");
        view = finder.findRequiredView(source, R.id.tv_app_name, "field 'tvAppointNameView'");
        target.tvAppointNameView = finder.castView(view, R.id.tv_app_name, "field 'tvAppointNameView'");
        view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayTypeView'");
        target.tvPayTypeView = finder.castView(view, R.id.tv_pay_type, "field 'tvPayTypeView'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDateView'");
        target.tvDateView = finder.castView(view, R.id.tv_date, "field 'tvDateView'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddressView'");
        target.tvAddressView = finder.castView(view, R.id.tv_address, "field 'tvAddressView'");
        view = finder.findRequiredView(source, R.id.tv_apply_reason, "field 'tvApplyReasonView'");
        target.tvApplyReasonView = finder.castView(view, R.id.tv_apply_reason, "field 'tvApplyReasonView'");
        view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'tvApplyTimeView'");
        target.tvApplyTimeView = finder.castView(view, R.id.tv_apply_time, "field 'tvApplyTimeView'");
        // The click-only views get no field, so unbind has nothing to clear for them. Their
        // description names the method that the listener invokes.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_cancel_apply, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_edit_apply, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_chat, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_call_phone, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the bound fields are nulled. A call to onClick after this point would still reach the
     * target.
     */
    @Override
    public void unbind(T target) {
        target.timeLeftView = null;
        target.typeView = null;
        target.tvAppointNameView = null;
        target.tvPayTypeView = null;
        target.tvDateView = null;
        target.tvAddressView = null;
        target.tvApplyReasonView = null;
        target.tvApplyTimeView = null;
    }
}
