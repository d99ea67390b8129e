/*
 * ButterKnife binder for AddAppointFourActivity. It looks up each required view by id in the
 * source, casts it into the matching activity field and wires the btn_next click to next(). unbind
 * clears the same fields.
 */
package com.bm.bestrong.view.movementcircle.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class AddAppointFourActivity$$ViewBinder<T extends com.bm.bestrong.view.movementcircle.publish.AddAppointFourActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is absent, and the quoted description only
    // feeds that error message.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.tv_font, "field 'tvFont'");
    target.tvFont = finder.castView(view, R.id.tv_font, "field 'tvFont'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // The debouncing listener ignores rapid repeat taps, so a double tap triggers next() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // All six fields set in bind are nulled, so the activity stops referencing the views after
    // unbinding.
    target.nav = null;
    target.etDesc = null;
    target.tvFont = null;
    target.etName = null;
    target.etPhone = null;
    target.btnNext = null;
  }
}
