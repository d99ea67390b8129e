/*
 * Binds the fans/follow screen's layout views to PersonalFansActivity's fields and clears them
 * again. bind looks up each required view by id, casts it to the field's type and assigns it. The
 * search bar also gets a click listener that calls onViewClicked. unbind sets the four fields back
 * to null.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class PersonalFansActivity$$ViewBinder<T extends PersonalFansActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ptr_fans, "field 'ptrFans'");
    target.ptrFans = finder.castView(view, R.id.ptr_fans, "field 'ptrFans'");
    view = finder.findRequiredView(source, R.id.ll_search_layout, "field 'llSearchLayout' and method 'onViewClicked'");
    target.llSearchLayout = finder.castView(view, R.id.ll_search_layout, "field 'llSearchLayout'");
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched, so
    // a quick double tap opens one search popup, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    // vTop is declared as a plain View, so no cast is needed.
    target.vTop = view;
  }

  @Override public void unbind(T target) {
    target.nav = null;
    target.ptrFans = null;
    target.llSearchLayout = null;
    target.vTop = null;
  }
}
