/*
 * Binds CheatsActivity's pull-to-refresh list layout and its nav bar to views found by id. Both
 * ids are required, so a layout missing either fails binding. unbind nulls both fields.
 */
package com.bm.bestrong.view.course.cheats;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class CheatsActivity$$ViewBinder<T extends com.bm.bestrong.view.course.cheats.CheatsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_cheats, "field 'ptrCheats'");
    target.ptrCheats = finder.castView(view, R.id.ptr_cheats, "field 'ptrCheats'");
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
  }

  @Override
  public void unbind(T target) {
    target.ptrCheats = null;
    target.nav = null;
  }
}
