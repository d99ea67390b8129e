/*
 * Fills MenuFragment's menuRecyclerView from the given source with a required lookup, so a missing
 * menu_recycler_view id fails binding; unbind resets the field to null.
 */
package com.bm.bestrong.view.course.menu;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.bm.bestrong.R;

public class MenuFragment$$ViewBinder<T extends MenuFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_recycler_view, "field 'menuRecyclerView'");
    target.menuRecyclerView = finder.castView(view, R.id.menu_recycler_view, "field 'menuRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.menuRecyclerView = null;
  }
}
