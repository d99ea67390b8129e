/*
 * ButterKnife binder for AddAppointOneActivity. It binds the nav bar, type list and next button by
 * id, and unbind clears them. No click handler is wired here; item taps are set up by the activity
 * itself.
 */
package com.bm.bestrong.view.movementcircle.publish;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class AddAppointOneActivity$$ViewBinder<T extends com.bm.bestrong.view.movementcircle.publish.AddAppointOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
  }

  /**
   * Nulls exactly the three fields assigned in bind.
   */
  @Override
  public void unbind(T target) {
    target.nav = null;
    target.list = null;
    target.btnNext = null;
  }
}
