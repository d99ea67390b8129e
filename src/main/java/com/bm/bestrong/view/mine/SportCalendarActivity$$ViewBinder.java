/*
 * Connects the sport-calendar activity's fields to views in its inflated layout and sends their
 * clicks back to the activity. bind() runs one step per view: it looks the view up by id, casts it
 * to the field's type and assigns it to the target. For the seven ids that SportCalendarActivity
 * lists in its @OnClick annotation, bind() also attaches a listener that forwards the click to
 * target.onViewClicked, where the switch on the view id picks the action. unbind() nulls every
 * field that bind() set. The target must not touch those views after unbind() runs.
 */
package com.bm.bestrong.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

/**
 * The type bound lets the same binder serve SportCalendarActivity or any subclass of it, since it
 * only touches fields declared there.
 */
public class SportCalendarActivity$$ViewBinder<T extends SportCalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each listener must be attached right after its
    // own lookup and before the next one overwrites view.
    View view;
    // findRequiredView fails with the quoted description if the id is not in the source layout, so
    // every id bound here must be in ac_sport_calendar.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    // The description names both the field and the method because this view gets a field
    // assignment and a click listener.
    view = finder.findRequiredView(source, R.id.iv_before, "field 'ivBefore' and method 'onViewClicked'");
    target.ivBefore = finder.castView(view, R.id.iv_before, "field 'ivBefore'");
    // The ButterKnife debouncing listener drops a click that comes while an earlier one is still
    // being handled, so a double tap on a mode or paging button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_current_day, "field 'tvCurrentDay'");
    target.tvCurrentDay = finder.castView(view, R.id.tv_current_day, "field 'tvCurrentDay'");
    view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The calendar widgets are cast to the custom classes the activity declares; a layout holding
    // some other view class fails here when the activity is bound.
    view = finder.findRequiredView(source, R.id.v_week_calendar, "field 'weekCalendar'");
    target.weekCalendar = finder.castView(view, R.id.v_week_calendar, "field 'weekCalendar'");
    view = finder.findRequiredView(source, R.id.v_month_calendar, "field 'monthCalendar'");
    target.monthCalendar = finder.castView(view, R.id.v_month_calendar, "field 'monthCalendar'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onViewClicked'");
    target.tvWeek = finder.castView(view, R.id.tv_week, "field 'tvWeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views below get a field but no listener; clicking them does nothing through
    // this binder.
    view = finder.findRequiredView(source, R.id.tv_total_kcal1, "field 'tvTotalKcal1'");
    target.tvTotalKcal1 = finder.castView(view, R.id.tv_total_kcal1, "field 'tvTotalKcal1'");
    view = finder.findRequiredView(source, R.id.gv_day_project, "field 'gvDayProject'");
    target.gvDayProject = finder.castView(view, R.id.gv_day_project, "field 'gvDayProject'");
    view = finder.findRequiredView(source, R.id.ls_food_record, "field 'lsFoodRecord'");
    target.lsFoodRecord = finder.castView(view, R.id.ls_food_record, "field 'lsFoodRecord'");
    view = finder.findRequiredView(source, R.id.tv_project_detail, "field 'tvProjectDetail' and method 'onViewClicked'");
    target.tvProjectDetail = finder.castView(view, R.id.tv_project_detail, "field 'tvProjectDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ls_train_record, "field 'lsTrainRecord'");
    target.lsTrainRecord = finder.castView(view, R.id.ls_train_record, "field 'lsTrainRecord'");
    view = finder.findRequiredView(source, R.id.tv_power_level, "field 'tvPowerLevel'");
    target.tvPowerLevel = finder.castView(view, R.id.tv_power_level, "field 'tvPowerLevel'");
    view = finder.findRequiredView(source, R.id.tv_sleep_time, "field 'tvSleepTime'");
    target.tvSleepTime = finder.castView(view, R.id.tv_sleep_time, "field 'tvSleepTime'");
    view = finder.findRequiredView(source, R.id.tv_total_kcal2, "field 'tvTotalKcal2'");
    target.tvTotalKcal2 = finder.castView(view, R.id.tv_total_kcal2, "field 'tvTotalKcal2'");
    view = finder.findRequiredView(source, R.id.tv_analyze, "field 'tvAnalyze'");
    target.tvAnalyze = finder.castView(view, R.id.tv_analyze, "field 'tvAnalyze'");
    // The triangle icon shares the detail text's handler, so tapping either one toggles the same
    // detail state in the activity.
    view = finder.findRequiredView(source, R.id.iv_calendar_detail_triangle, "field 'ivCalendarDetailTriangle' and method 'onViewClicked'");
    target.ivCalendarDetailTriangle = finder.castView(view, R.id.iv_calendar_detail_triangle, "field 'ivCalendarDetailTriangle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chart and its container are bound separately: the activity hides the container, not the
    // chart itself, when it leaves month mode.
    view = finder.findRequiredView(source, R.id.line_chart, "field 'lineChart'");
    target.lineChart = finder.castView(view, R.id.line_chart, "field 'lineChart'");
    view = finder.findRequiredView(source, R.id.rl_chart, "field 'rlChart'");
    target.rlChart = finder.castView(view, R.id.rl_chart, "field 'rlChart'");
  }

  /**
   * Nulls all 21 fields that bind() assigned, so the activity holds no view references once
   * unbinding is done; any later access to them throws NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.nav = null;
    target.ivBefore = null;
    target.tvCurrentDay = null;
    target.ivNext = null;
    target.weekCalendar = null;
    target.monthCalendar = null;
    target.tvDay = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.tvTotalKcal1 = null;
    target.gvDayProject = null;
    target.lsFoodRecord = null;
    target.tvProjectDetail = null;
    target.lsTrainRecord = null;
    target.tvPowerLevel = null;
    target.tvSleepTime = null;
    target.tvTotalKcal2 = null;
    target.tvAnalyze = null;
    target.ivCalendarDetailTriangle = null;
    target.lineChart = null;
    target.rlChart = null;
  }
}
