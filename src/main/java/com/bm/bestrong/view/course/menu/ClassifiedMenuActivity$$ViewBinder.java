/*
 * Looks up the navigation bar and the pull-to-refresh list container of a ClassifiedMenuActivity
 * inside the given source and stores them in its fields. unbind sets both fields back to null.
 */
package com.bm.bestrong.view.course.menu;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.bm.bestrong.R;

public class ClassifiedMenuActivity$$ViewBinder<T extends ClassifiedMenuActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, so the layout must
    // contain both ids.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ptr_classified_menu, "field 'ptrClassifiedMenu'");
    target.ptrClassifiedMenu = finder.castView(view, R.id.ptr_classified_menu, "field 'ptrClassifiedMenu'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.ptrClassifiedMenu = null;
  }
}
