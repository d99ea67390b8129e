/*
 * Binds the list screen's navigation bar and pull-to-refresh layout from source by id, and clears
 * both fields on unbind.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

public class ApplyQuitListActivity$$ViewBinder<T extends ApplyQuitListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ptr, "field 'ptr'");
    // The cast does not check the layout's generic type, so the layout must hold an
    // AutoLoadMoreListView for the activity's getPtrView calls to work.
    target.ptr = (PtrAutoLoadMoreLayout) finder.castView(view, R.id.ptr, "field 'ptr'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.ptr = null;
  }
}
