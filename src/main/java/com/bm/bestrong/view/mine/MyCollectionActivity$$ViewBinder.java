/*
 * Binds the tab strip, view pager and navigation bar of a MyCollectionActivity to their layout
 * views by id, and unbind sets the same three fields back to null. None of these views gets a
 * click listener here. Each lookup fails with an error naming the field when its id is not found.
 */
package com.bm.bestrong.view.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sl_tab, "field 'slTab'");
    target.slTab = finder.castView(view, R.id.sl_tab, "field 'slTab'");
    view = finder.findRequiredView(source, R.id.information_viewpager, "field 'informationViewpager'");
    target.informationViewpager = finder.castView(view, R.id.information_viewpager, "field 'informationViewpager'");
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
  }

  @Override
  public void unbind(T target) {
    target.slTab = null;
    target.informationViewpager = null;
    target.nav = null;
  }
}
