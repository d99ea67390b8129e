/*
 * Connects the nav bar and list fields of ChooseDynamicLocationActivity to their views by id,
 * casting each to the field's type and naming the field in the error if a view is missing. unbind
 * nulls both fields so the activity stops holding them.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class ChooseDynamicLocationActivity$$ViewBinder<T extends ChooseDynamicLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.list = null;
  }
}
