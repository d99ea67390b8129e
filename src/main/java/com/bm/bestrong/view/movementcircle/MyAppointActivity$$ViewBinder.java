/*
 * Looks up the nav bar, tab menu, pull-to-refresh list container and empty-hint text of a
 * MyAppointActivity by id through Butter Knife's Finder, casting each to its field type.
 * findRequiredView fails with a message naming the field when a view is missing from the layout.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.HorizontalMenu;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

// Generated code from Butter Knife. Do not modify!
public class MyAppointActivity$$ViewBinder<T extends com.bm.bestrong.view.movementcircle.MyAppointActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = (HorizontalMenu) finder.castView(view, R.id.menu, "field 'menu'");
    view = finder.findRequiredView(source, R.id.ptr, "field 'ptr'");
    target.ptr = (PtrAutoLoadMoreLayout) finder.castView(view, R.id.ptr, "field 'ptr'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  /**
   * Clearing all four fields releases the views; any use between unbind and the next bind sees
   * null.
   */
  @Override public void unbind(T target) {
    target.nav = null;
    target.menu = null;
    target.ptr = null;
    target.tvEmpty = null;
  }
}
