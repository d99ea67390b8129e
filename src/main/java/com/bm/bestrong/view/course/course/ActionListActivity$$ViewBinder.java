/*
 * Connects ActionListActivity to its layout: bind requires the navigation bar and the
 * pull-to-refresh list container by id and casts each view to its field type, reporting the quoted
 * field name if a view is missing. unbind clears both fields so the activity drops its view
 * references.
 */
package com.bm.bestrong.view.course.course;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

public class ActionListActivity$$ViewBinder<T extends com.bm.bestrong.view.course.course.ActionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ls_action_library, "field 'lsActionLibrary'");
    target.lsActionLibrary = (PtrAutoLoadMoreLayout) finder.castView(view, R.id.ls_action_library, "field 'lsActionLibrary'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.lsActionLibrary = null;
  }
}
