/*
 * Connects the activity's layout views to its fields and sends clicks on five views to its one
 * onClick method. bind looks up each id in the source. findRequiredView fails with an error naming
 * the field or method if the id is absent, and castView converts the view to the field's declared
 * type. unbind clears only the view fields; the click listeners stay on the views. bind needs the
 * activity's layout already in place so the ids resolve.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

/**
 * Binds an instance of ApplyQuitAppointResultActivity or a subclass, so the fields it writes must
 * stay non-private in the activity.
 */
public class ApplyQuitAppointResultActivity$$ViewBinder<T extends ApplyQuitAppointResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only appears in the error raised when the id is missing from the
    // layout; it does not pick the field.
    view = finder.findRequiredView(source, R.id.tv_time_process_left, "field 'timeLeftView'");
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
    view = finder.findRequiredView(source, R.id.ll_creator, "field 'creatorLayout'");
    target.creatorLayout = finder.castView(view, R.id.ll_creator, "field 'creatorLayout'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.iv_avatar, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealNameView'");
    target.tvRealNameView = finder.castView(view, R.id.tv_real_name, "field 'tvRealNameView'");
    view = finder.findRequiredView(source, R.id.iv_coach, "field 'ivCoachView'");
    target.ivCoachView = finder.castView(view, R.id.iv_coach, "field 'ivCoachView'");
    view = finder.findRequiredView(source, R.id.iv_gender, "field 'ivGenderView'");
    target.ivGenderView = finder.castView(view, R.id.iv_gender, "field 'ivGenderView'");
    // The five click bindings come after the field bindings and use the same lookup. A missing
    // button id fails bind just as a missing field view does.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener suppresses rapid repeat taps shared across all these views, so a
    // double tap on cancel or edit triggers the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All five views call the same target.onClick, which tells them apart by view id, so a
          // new clickable id needs both a binding here and a case there.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_cancel_apply, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_edit_apply, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_chat, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_call_phone, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulling these fields after unbind means any later use of a view field, such as a late
    // presenter callback into renderData or renderCountTime, hits a null reference.
    target.timeLeftView = null;
    target.typeView = null;
    target.tvAppointNameView = null;
    target.tvPayTypeView = null;
    target.tvDateView = null;
    target.tvAddressView = null;
    target.tvApplyReasonView = null;
    target.tvApplyTimeView = null;
    target.creatorLayout = null;
    target.avatarView = null;
    target.tvRealNameView = null;
    target.ivCoachView = null;
    target.ivGenderView = null;
  }
}
