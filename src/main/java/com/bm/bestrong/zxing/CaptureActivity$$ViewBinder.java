/*
 * ButterKnife binder that finds the nav and hint views by id in the layout, assigns them to
 * CaptureActivity's fields, and clears the fields in unbind.
 */
package com.bm.bestrong.zxing;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class CaptureActivity$$ViewBinder<T extends CaptureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the layout has no view with that id.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops them from holding the views after the screen is unbound.
    target.nav = null;
    target.tvHint = null;
  }
}
