/*
 * Wires the forgot-password screen's views to ForgotPasswordActivity fields and sends clicks on
 * five views to its single onViewClicked handler. bind looks up each view by id in source, stores
 * it in the matching field, and gives each clickable view a DebouncingOnClickListener. That
 * listener forwards the clicked view, so the handler can switch on its id. unbind nulls the same
 * nine fields, so the activity drops its references to the views. bind needs the layout to be in
 * place, because every lookup is required.
 */
package com.bm.bestrong.view.enterprise;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so the layout must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    // No cast is needed because the field is declared as a plain View.
    target.viewStatus = view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    // castView converts the view to the field's declared EditText type, so a layout view of
    // another type fails here rather than later when it is used.
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_ver, "field 'etVer'");
    target.etVer = finder.castView(view, R.id.et_ver, "field 'etVer'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // The description names both the field and the click method, so a missing view reports both
    // bindings at once.
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
    // Debouncing drops repeated clicks that arrive in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btn_see_password, "field 'btnSeePassword' and method 'onViewClicked'");
    target.btnSeePassword = finder.castView(view, R.id.btn_see_password, "field 'btnSeePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_code_image, "field 'ivCodeImage' and method 'onViewClicked'");
    target.ivCodeImage = finder.castView(view, R.id.iv_code_image, "field 'ivCodeImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no field, so this view is used only to attach the listener, and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
    target.etPhone = null;
    target.etVer = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.etPassword = null;
    target.btnSeePassword = null;
    target.btnComplete = null;
    target.ivCodeImage = null;
  }
}
