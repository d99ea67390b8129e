/*
 * Looks up the four views of the join-appointment form in the supplied source, assigns them to the
 * activity's fields, and wires the next button to the activity's next(). unbind clears the same
 * four fields, so the two methods must keep the same field list.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class JoinAppointActivity$$ViewBinder<T extends JoinAppointActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description string when the id is absent from the layout, so
    // a missing view is reported here rather than as a later null field.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open two payment dialogs through next().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the views be released once the activity no longer needs them;
    // any field added to bind must also be cleared here.
    target.nav = null;
    target.etName = null;
    target.etPhone = null;
    target.btnNext = null;
  }
}
