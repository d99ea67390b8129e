/*
 * Binds LoginActivity's login-screen views to its fields and forwards clicks on six views to its
 * onViewClicked handler. bind finds each view by id in source and, where a field exists, casts it
 * to the field's type. It wraps each click in a DebouncingOnClickListener that passes the view on,
 * so the handler can switch on its id. unbind clears the seven fields set here.
 */
package com.bm.bestrong.view.enterprise;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This lookup is required, so a layout without view_status fails binding with the quoted
    // description.
    view = finder.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.viewStatus = view;
    view = finder.findRequiredView(source, R.id.btn_see_password, "field 'btnSeePassword' and method 'onViewClicked'");
    // castView turns the view into the ImageView field's type; a view of another type fails here.
    target.btnSeePassword = finder.castView(view, R.id.btn_see_password, "field 'btnSeePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // Debounced, so rapid repeated taps on the login button reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forgot_password, "field 'btnForgotPassword' and method 'onViewClicked'");
    target.btnForgotPassword = finder.castView(view, R.id.btn_forgot_password, "field 'btnForgotPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_see_rule, "field 'btnSeeRule' and method 'onViewClicked'");
    target.btnSeeRule = finder.castView(view, R.id.btn_see_rule, "field 'btnSeeRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text fields get no listener, because their text is read only when a button is clicked.
    view = finder.findRequiredView(source, R.id.et_user, "field 'etUser'");
    target.etUser = finder.castView(view, R.id.et_user, "field 'etUser'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    // iv_back and btn_verification_code_login have no fields, so they appear only in bind and not
    // in unbind.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_verification_code_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewStatus = null;
    target.btnSeePassword = null;
    target.btnLogin = null;
    target.btnForgotPassword = null;
    target.btnSeeRule = null;
    target.etUser = null;
    target.etPassword = null;
  }
}
