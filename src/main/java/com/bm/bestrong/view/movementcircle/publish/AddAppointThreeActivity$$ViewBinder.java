/*
 * ButterKnife binder for AddAppointThreeActivity. It binds the nav bar, the gender row, two range
 * bars, a single-value bar and the next button by id, then routes btn_next clicks to next().
 * unbind nulls the same six fields.
 */
package com.bm.bestrong.view.movementcircle.publish;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.SeekBarPressure;
import com.bm.bestrong.widget.SingleSeekBar;
import com.bm.bestrong.widget.navi.NavBar;

public class AddAppointThreeActivity$$ViewBinder<T extends com.bm.bestrong.view.movementcircle.publish.AddAppointThreeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ll_gender, "field 'llGender'");
    // The gender row is bound as a plain LinearLayout; the activity wires its children's clicks
    // itself.
    target.llGender = finder.castView(view, R.id.ll_gender, "field 'llGender'");
    view = finder.findRequiredView(source, R.id.sb_age, "field 'sbAge'");
    // Age and height use the two-thumb SeekBarPressure, while distance below uses SingleSeekBar.
    target.sbAge = finder.castView(view, R.id.sb_age, "field 'sbAge'");
    view = finder.findRequiredView(source, R.id.sb_height, "field 'sbHeight'");
    target.sbHeight = finder.castView(view, R.id.sb_height, "field 'sbHeight'");
    view = finder.findRequiredView(source, R.id.sb_distant, "field 'sbDistant'");
    target.sbDistant = finder.castView(view, R.id.sb_distant, "field 'sbDistant'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // Debouncing keeps a quick double tap from calling next() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field assigned in bind so no view references outlive the binding.
    target.nav = null;
    target.llGender = null;
    target.sbAge = null;
    target.sbHeight = null;
    target.sbDistant = null;
    target.btnNext = null;
  }
}
