/*
 * Connects HealthItemsActivity to its layout. bind stores the nav bar, the item list and the
 * upload text in the activity's fields, and makes a tap on the upload text call addItem. unbind
 * clears the three fields.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class HealthItemsActivity$$ViewBinder<T extends HealthItemsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.lv_items, "field 'lvItems'");
    target.lvItems = finder.castView(view, R.id.lv_items, "field 'lvItems'");
    // The upload text is stored as a field so init can set its label, and it is also the click
    // target that calls addItem.
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'addItem'");
    target.tvUpload = finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addItem();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.lvItems = null;
    target.tvUpload = null;
  }
}
