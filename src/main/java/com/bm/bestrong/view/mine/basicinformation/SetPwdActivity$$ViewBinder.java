/*
 * Binds the password settings screen. The navigation bar goes into target's field, while the
 * login-password and payment-password rows are looked up only to attach click listeners that call
 * changePwd and changePayPwd. Because those rows are not stored, unbind clears only nav.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class SetPwdActivity$$ViewBinder<T extends SetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ll_pwd, "method 'changePwd'");
    // Debounced so a quick double tap does not open the password screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.changePwd();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay_pwd, "method 'changePayPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.changePayPwd();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
  }
}
