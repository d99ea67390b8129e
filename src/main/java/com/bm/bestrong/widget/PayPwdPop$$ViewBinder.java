/*
 * Binds a PayPwdPop to its inflated layout. bind finds the amount label and the password view by
 * id and stores them on the target. It also gives both the close icon and the parent view a
 * debounced click listener that calls onDismiss. unbind clears only the two fields and leaves the
 * click listeners on their views.
 */
package com.bm.bestrong.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class PayPwdPop$$ViewBinder<T extends PayPwdPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the source
    // view.
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.v_pwd, "field 'vPwd'");
    target.vPwd = finder.castView(view, R.id.v_pwd, "field 'vPwd'");
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onDismiss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDismiss();
      }
    });
    view = finder.findRequiredView(source, R.id.parent, "method 'onDismiss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDismiss();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvAmount = null;
    target.vPwd = null;
  }
}
