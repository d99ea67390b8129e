/*
 * Connects ActionLibraryActivity to its layout: bind looks up the navigation bar and the list by
 * id, fails with the quoted field description if either is missing, and casts each view to its
 * field's type. unbind clears both fields so the activity no longer holds those views.
 */
package com.bm.bestrong.view.course.course;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class ActionLibraryActivity$$ViewBinder<T extends com.bm.bestrong.view.course.course.ActionLibraryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.lv_library, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.lv_library, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.listView = null;
  }
}
