/*
 * Connects the views in TrainingRecordActivity's layout to its fields and its click handler. bind
 * looks up each id in the source, casts the view to the field's type and assigns it. The edit
 * icon, the add text and the calendar icon also get click listeners, and all three forward to the
 * activity's single onViewClicked. unbind clears the same ten fields.
 */
package com.bm.bestrong.view.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.calendar.calendar.WeekCalendar;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.NoScrollingListView;

/**
 * The type parameter lets bind and unbind write the activity's package-private view fields
 * directly.
 */
public class TrainingRecordActivity$$ViewBinder<T extends TrainingRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing from the layout, so every id bound here must
    // exist in it; the description string names the field in that error.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ns_aerobic_exercise, "field 'nsAerobicExercise'");
    target.nsAerobicExercise = finder.castView(view, R.id.ns_aerobic_exercise, "field 'nsAerobicExercise'");
    // This view is both a field and a click source, so its description mentions both.
    view = finder.findRequiredView(source, R.id.iv_train_edit, "field 'ivTrainEdit' and method 'onViewClicked'");
    target.ivTrainEdit = finder.castView(view, R.id.iv_train_edit, "field 'ivTrainEdit'");
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a fast
    // double tap triggers one handler call instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_train, "field 'tvAddTrain' and method 'onViewClicked'");
    target.tvAddTrain = finder.castView(view, R.id.tv_add_train, "field 'tvAddTrain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_calendar, "field 'ivCalendar' and method 'onViewClicked'");
    target.ivCalendar = finder.castView(view, R.id.iv_calendar, "field 'ivCalendar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached to the week calendar here; the activity sets its own in init.
    view = finder.findRequiredView(source, R.id.v_week_calendar, "field 'weekCalendar'");
    target.weekCalendar = finder.castView(view, R.id.v_week_calendar, "field 'weekCalendar'");
    view = finder.findRequiredView(source, R.id.ls_anaerobic_exercise, "field 'lsAnaerobicExercise'");
    target.lsAnaerobicExercise = finder.castView(view, R.id.ls_anaerobic_exercise, "field 'lsAnaerobicExercise'");
    view = finder.findRequiredView(source, R.id.tv_total_time, "field 'tvTotalTime'");
    target.tvTotalTime = finder.castView(view, R.id.tv_total_time, "field 'tvTotalTime'");
    view = finder.findRequiredView(source, R.id.tv_train_day, "field 'tvTrainDay'");
    target.tvTrainDay = finder.castView(view, R.id.tv_train_day, "field 'tvTrainDay'");
    view = finder.findRequiredView(source, R.id.tv_day_time, "field 'tvDayTime'");
    target.tvDayTime = finder.castView(view, R.id.tv_day_time, "field 'tvDayTime'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.nav = null;
    target.nsAerobicExercise = null;
    target.ivTrainEdit = null;
    target.tvAddTrain = null;
    target.ivCalendar = null;
    target.weekCalendar = null;
    target.lsAnaerobicExercise = null;
    target.tvTotalTime = null;
    target.tvTrainDay = null;
    target.tvDayTime = null;
  }
}
