/*
 * Looks up the nav bar and the project list by id in the given source and assigns them to the
 * activity's fields in bind; unbind sets both fields back to null.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class SendAppointActivity$$ViewBinder<T extends SendAppointActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so a field is never left null by bind, and
    // castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.lv_project, "field 'lv_project'");
    target.lv_project = finder.castView(view, R.id.lv_project, "field 'lv_project'");
  }

  @Override public void unbind(T target) {
    target.nav = null;
    target.lv_project = null;
  }
}
