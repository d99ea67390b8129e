/*
 * Binds SetPayPwdActivity's nav bar and verification code view by id and casts both into the
 * target. unbind clears both fields. No click listeners are attached here.
 */
package com.bm.bestrong.view.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.VerificationCodeView;
import com.bm.bestrong.widget.navi.NavBar;

public class SetPayPwdActivity$$ViewBinder<T extends SetPayPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
