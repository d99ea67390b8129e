/*
 * Binds ChangePayPwdActivity's nav bar and code-entry view by id on bind, and nulls both on
 * unbind. A missing id makes binding fail with the quoted field name.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.bm.bestrong.R;

public class ChangePayPwdActivity$$ViewBinder<T extends ChangePayPwdActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.v_code, "field 'vCode'");
    target.vCode = finder.castView(view, R.id.v_code, "field 'vCode'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.vCode = null;
  }
}
