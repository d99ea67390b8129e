/*
 * Connects the launcher-info activity to its layout. bind finds eleven views by id and casts each
 * one into the matching field of the activity. It then gives the call-phone row a click listener
 * that invokes call. unbind sets all eleven fields to null but does not remove the listener from
 * the row.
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

public class ViewAppointLauncherActivity$$ViewBinder<T extends ViewAppointLauncherActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws if the id is absent from the source, so after bind no field is
    // null.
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
    view = finder.findRequiredView(source, R.id.tv_view_type, "field 'tvViewType'");
    target.tvViewType = finder.castView(view, R.id.tv_view_type, "field 'tvViewType'");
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
    // The row is not stored in a field; it is looked up only so the click handler can be attached.
    view = finder.findRequiredView(source, R.id.ll_call_phone, "method 'call'");
    // Clicks are debounced, so a quick double tap starts only one dial intent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.call();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the row view.
   */
  @Override public void unbind(T target) {
    target.nav = null;
    target.avatarView = null;
    target.tvNickNameView = null;
    target.ivCoachView = null;
    target.ivGenderView = null;
    target.tvViewType = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.tvRealName = null;
    target.tvPhone = null;
  }
}
