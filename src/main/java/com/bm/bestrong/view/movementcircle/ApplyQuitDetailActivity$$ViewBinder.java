/*
 * Binds the quit-detail screen's fields to views looked up by resource id, and sends clicks on its
 * two decision buttons to the activity's onClick. bind looks up each required view in source,
 * casts it to the field's type and stores it on target. unbind sets those fields back to null, so
 * the activity must not touch them after unbinding. The text passed with each id names the field
 * or method, and ButterKnife uses it to describe the failure when a view is absent.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.SmallCrownRatingBar;
import com.bm.bestrong.widget.navi.NavBar;

public class ApplyQuitDetailActivity$$ViewBinder<T extends ApplyQuitDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the layout lacks the id, so every
    // field assigned below is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.iv_avatar, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickNameView'");
    target.tvNickNameView = finder.castView(view, R.id.tv_nick_name, "field 'tvNickNameView'");
    view = finder.findRequiredView(source, R.id.iv_coach, "field 'ivCoachView'");
    target.ivCoachView = finder.castView(view, R.id.iv_coach, "field 'ivCoachView'");
    view = finder.findRequiredView(source, R.id.iv_gender, "field 'ivGenderView'");
    target.ivGenderView = finder.castView(view, R.id.iv_gender, "field 'ivGenderView'");
    view = finder.findRequiredView(source, R.id.tv_join_time, "field 'tvJoinTimeView'");
    target.tvJoinTimeView = finder.castView(view, R.id.tv_join_time, "field 'tvJoinTimeView'");
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
    target.rb2 = finder.castView(view, R.id.rb2, "field 'rb2'");
    view = finder.findRequiredView(source, R.id.rb3, "field 'rb3'");
    target.rb3 = finder.castView(view, R.id.rb3, "field 'rb3'");
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'");
    target.tvRealName = finder.castView(view, R.id.tv_real_name, "field 'tvRealName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_apply_reason, "field 'tvApplyReasonView'");
    target.tvApplyReasonView = finder.castView(view, R.id.tv_apply_reason, "field 'tvApplyReasonView'");
    view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'tvApplyTimeView'");
    target.tvApplyTimeView = finder.castView(view, R.id.tv_apply_time, "field 'tvApplyTimeView'");
    // The two button listeners are not stored in fields, so unbind has nothing to clear for them.
    // Both buttons call the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_refuse_apply, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks that arrive while an earlier one is still
    // pending, so a quick double tap does not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_agree_apply, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the thirteen view fields are cleared here; the click listeners stay attached to the
    // buttons.
    target.nav = null;
    target.avatarView = null;
    target.tvNickNameView = null;
    target.ivCoachView = null;
    target.ivGenderView = null;
    target.tvJoinTimeView = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.tvRealName = null;
    target.tvPhone = null;
    target.tvApplyReasonView = null;
    target.tvApplyTimeView = null;
  }
}
