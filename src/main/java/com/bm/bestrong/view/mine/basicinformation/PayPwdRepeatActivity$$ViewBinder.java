/*
 * Binds the repeat-password screen's navigation bar and verification-code input to target's fields
 * by id, throwing if either is missing from the layout. unbind clears both fields, and no click
 * handlers are attached here.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.VerificationCodeView;
import com.bm.bestrong.widget.navi.NavBar;

public class PayPwdRepeatActivity$$ViewBinder<T extends PayPwdRepeatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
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
