/*
 * Binds the activity's navigation bar and member list from its layout and clears them on unbind.
 * bind must run before either field is read, and a view missing from the layout makes bind throw
 * with the quoted field name.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class AppointCommentOverviewActivity$$ViewBinder<T extends com.bm.bestrong.view.movementcircle.AppointCommentOverviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.lv_members, "field 'lvMembers'");
    target.lvMembers = finder.castView(view, R.id.lv_members, "field 'lvMembers'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.lvMembers = null;
  }
}
