/*
 * Wires the wallet screen's layout into a WalletActivity. bind looks up each required view in
 * source by resource id and casts it into the matching field of target. It also attaches click
 * listeners that send five views to the single onViewClicked handler. unbind sets the fifteen view
 * fields back to null, so it must come after bind, and any later use of those fields fails on
 * null.
 */
package com.bm.bestrong.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.PieChartView;
import com.bm.bestrong.widget.navi.NavBar;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view, failing if the id is absent from source, then casts
   * it to the field's declared type. The quoted string only labels the binding in the error raised
   * when either step fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.pie_chart_view, "field 'pieChartView'");
    target.pieChartView = finder.castView(view, R.id.pie_chart_view, "field 'pieChartView'");
    view = finder.findRequiredView(source, R.id.tv_integral_total, "field 'tvIntegralTotalView'");
    target.tvIntegralTotalView = finder.castView(view, R.id.tv_integral_total, "field 'tvIntegralTotalView'");
    view = finder.findRequiredView(source, R.id.tv_integral_used, "field 'tvIntegralUsed'");
    target.tvIntegralUsed = finder.castView(view, R.id.tv_integral_used, "field 'tvIntegralUsed'");
    view = finder.findRequiredView(source, R.id.tv_integral_accumulate, "field 'tvIntegralAccumulate'");
    target.tvIntegralAccumulate = finder.castView(view, R.id.tv_integral_accumulate, "field 'tvIntegralAccumulate'");
    view = finder.findRequiredView(source, R.id.tv_integral_appoint, "field 'tvIntegralAppointView'");
    target.tvIntegralAppointView = finder.castView(view, R.id.tv_integral_appoint, "field 'tvIntegralAppointView'");
    view = finder.findRequiredView(source, R.id.tv_integral_profit, "field 'tvIntegralProfitView'");
    target.tvIntegralProfitView = finder.castView(view, R.id.tv_integral_profit, "field 'tvIntegralProfitView'");
    view = finder.findRequiredView(source, R.id.tv_integral_run, "field 'tvIntegralRunView'");
    target.tvIntegralRunView = finder.castView(view, R.id.tv_integral_run, "field 'tvIntegralRunView'");
    view = finder.findRequiredView(source, R.id.tv_total_balance, "field 'totalBalanceView'");
    target.totalBalanceView = finder.castView(view, R.id.tv_total_balance, "field 'totalBalanceView'");
    view = finder.findRequiredView(source, R.id.tv_today_profit, "field 'todayProfitView'");
    target.todayProfitView = finder.castView(view, R.id.tv_today_profit, "field 'todayProfitView'");
    view = finder.findRequiredView(source, R.id.tv_total_profit, "field 'totalProfitView'");
    target.totalProfitView = finder.castView(view, R.id.tv_total_profit, "field 'totalProfitView'");
    view = finder.findRequiredView(source, R.id.tv_task_today_count, "field 'taskTodayCountView'");
    target.taskTodayCountView = finder.castView(view, R.id.tv_task_today_count, "field 'taskTodayCountView'");
    view = finder.findRequiredView(source, R.id.tv_task_total_count, "field 'taskTotalCountView'");
    target.taskTotalCountView = finder.castView(view, R.id.tv_task_total_count, "field 'taskTotalCountView'");
    // tv_task_submit and tv_question are both stored in a field and given a listener, so one View
    // instance serves both purposes.
    view = finder.findRequiredView(source, R.id.tv_task_submit, "field 'taskSubmitView' and method 'onViewClicked'");
    target.taskSubmitView = finder.castView(view, R.id.tv_task_submit, "field 'taskSubmitView'");
    // DebouncingOnClickListener ignores a click that arrives while another debounced click is
    // still being handled, so a rapid double tap opens one screen or dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'onViewClicked'");
    target.tvQuestion = finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three views are click targets only; no field keeps them, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_iphone_free, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_deposit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_profit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fields; the listeners attached in bind stay on their views and still reach
   * target through the anonymous classes.
   */
  @Override
  public void unbind(T target) {
    target.nav = null;
    target.pieChartView = null;
    target.tvIntegralTotalView = null;
    target.tvIntegralUsed = null;
    target.tvIntegralAccumulate = null;
    target.tvIntegralAppointView = null;
    target.tvIntegralProfitView = null;
    target.tvIntegralRunView = null;
    target.totalBalanceView = null;
    target.todayProfitView = null;
    target.totalProfitView = null;
    target.taskTodayCountView = null;
    target.taskTotalCountView = null;
    target.taskSubmitView = null;
    target.tvQuestion = null;
  }
}
