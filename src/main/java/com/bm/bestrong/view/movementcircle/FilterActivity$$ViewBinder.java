/*
 * Connects FilterActivity's nav bar and tag view fields to the layout. unbind clears them again.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class FilterActivity$$ViewBinder<T extends com.bm.bestrong.view.movementcircle.FilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.gv_tag, "field 'gv_tag'");
    target.gv_tag = finder.castView(view, R.id.gv_tag, "field 'gv_tag'");
  }

  /**
   * Clears the view fields so the activity stops holding the views after unbind.
   */
  @Override
  public void unbind(T target) {
    target.nav = null;
    target.gv_tag = null;
  }
}
