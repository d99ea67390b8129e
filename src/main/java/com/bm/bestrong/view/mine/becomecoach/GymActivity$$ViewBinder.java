/*
 * Connects GymActivity to its layout. bind stores the nav bar and the gym list in the activity's
 * fields, and makes the new-address text, which is not stored, call addAddress. unbind clears the
 * two fields.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class GymActivity$$ViewBinder<T extends GymActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.lv_gym, "field 'lvGym'");
    target.lvGym = finder.castView(view, R.id.lv_gym, "field 'lvGym'");
    // Debounced, so a quick double tap opens the new-address form only once.
    view = finder.findRequiredView(source, R.id.tv_new, "method 'addAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.lvGym = null;
  }
}
