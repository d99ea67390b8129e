/*
 * Binds ChangeUserNameActivity's nav bar, name field and clear button by id. A click on the clear
 * button goes to the no-argument onViewClicked(). unbind nulls the three fields.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class ChangeUserNameActivity$$ViewBinder<T extends ChangeUserNameActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.et_user_name, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
    // The clicked view is not forwarded because the target method takes no parameter and only this
    // one view is wired to it. Debouncing collapses a fast double tap into one call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.etUserName = null;
    target.ivClear = null;
  }
}
