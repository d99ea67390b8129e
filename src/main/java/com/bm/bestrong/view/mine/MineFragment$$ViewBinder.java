/*
 * Connects each field of a MineFragment to its view in the layout, attaches click handling, and
 * clears those fields again on unbind. bind looks each view up by id through the ButterKnife
 * Finder, casts it to the field's declared type and stores it on the target. Five of the views
 * also get a click listener that forwards to the fragment's single onViewClicked method: train
 * edit, add train, diet edit, sleep edit and calendar. unbind is meant to follow bind, and it sets
 * every one of the fifteen fields that bind assigned back to null.
 */
package com.bm.bestrong.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root in which views are searched. findRequiredView fails with an error when an
   * id is not found, and the quoted description only feeds that error message, so it names the
   * field that could not be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ns_aerobic_exercise, "field 'nsAerobicExercise'");
    target.nsAerobicExercise = finder.castView(view, R.id.ns_aerobic_exercise, "field 'nsAerobicExercise'");
    view = finder.findRequiredView(source, R.id.ns_introduce_diet, "field 'nsIntroduceDiet'");
    target.nsIntroduceDiet = finder.castView(view, R.id.ns_introduce_diet, "field 'nsIntroduceDiet'");
    view = finder.findRequiredView(source, R.id.ns_introduce_sleep, "field 'nsIntroduceSleep'");
    target.nsIntroduceSleep = finder.castView(view, R.id.ns_introduce_sleep, "field 'nsIntroduceSleep'");
    // The description names both the field and onViewClicked because this one view backs a field
    // and a click handler; the same view object then receives the listener below.
    view = finder.findRequiredView(source, R.id.iv_train_edit, "field 'ivTrainEdit' and method 'onViewClicked'");
    target.ivTrainEdit = finder.castView(view, R.id.iv_train_edit, "field 'ivTrainEdit'");
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so a quick double tap does not start the target screen twice. All five
    // listeners call the same method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.iv_diet_edit, "field 'ivDietEdit' and method 'onViewClicked'");
    target.ivDietEdit = finder.castView(view, R.id.iv_diet_edit, "field 'ivDietEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kcal_totla, "field 'tvKcalTotla'");
    target.tvKcalTotla = finder.castView(view, R.id.tv_kcal_totla, "field 'tvKcalTotla'");
    view = finder.findRequiredView(source, R.id.iv_sleep_edit, "field 'ivSleepEdit' and method 'onViewClicked'");
    target.ivSleepEdit = finder.castView(view, R.id.iv_sleep_edit, "field 'ivSleepEdit'");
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
    // The field is named weekCalendar while its id is v_week_calendar, so the description uses the
    // field name to keep error messages matching the fragment.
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

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.nav = null;
    target.nsAerobicExercise = null;
    target.nsIntroduceDiet = null;
    target.nsIntroduceSleep = null;
    target.ivTrainEdit = null;
    target.tvAddTrain = null;
    target.ivDietEdit = null;
    target.tvKcalTotla = null;
    target.ivSleepEdit = null;
    target.ivCalendar = null;
    target.weekCalendar = null;
    target.lsAnaerobicExercise = null;
    target.tvTotalTime = null;
    target.tvTrainDay = null;
    target.tvDayTime = null;
  }
}
