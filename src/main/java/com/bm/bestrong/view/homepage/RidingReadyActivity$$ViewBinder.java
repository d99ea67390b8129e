/*
 * Copies each view of the riding-preparation layout into the matching field of a
 * RidingReadyActivity, and wires the start button's click to onViewClicked. unbind clears those
 * fields again. Each view is found by id in source and then cast to the field's declared type, so
 * a missing id or a view of the wrong class fails at bind time with a message that names the
 * field. The fields must be non-private so these direct assignments compile.
 */
package com.bm.bestrong.view.homepage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.CircleImageView;

/**
 * T is bounded by RidingReadyActivity so the same binder also serves subclasses and reaches their
 * inherited fields.
 */
public class RidingReadyActivity$$ViewBinder<T extends RidingReadyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_km, "field 'tvKm'");
    target.tvKm = finder.castView(view, R.id.tv_km, "field 'tvKm'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_kcal, "field 'tvKcal'");
    target.tvKcal = finder.castView(view, R.id.tv_kcal, "field 'tvKcal'");
    view = finder.findRequiredView(source, R.id.tv_time_total_week, "field 'tvTimeTotalWeek'");
    target.tvTimeTotalWeek = finder.castView(view, R.id.tv_time_total_week, "field 'tvTimeTotalWeek'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
    // One lookup serves both the field and the click binding, which is why its error text names
    // both.
    view = finder.findRequiredView(source, R.id.tv_study_run, "field 'tvStudyRun' and method 'onViewClicked'");
    target.tvStudyRun = finder.castView(view, R.id.tv_study_run, "field 'tvStudyRun'");
    // Debouncing drops a second tap that arrives before the first is handled, so a quick double
    // tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total_minute, "field 'tvTotalMinute'");
    target.tvTotalMinute = finder.castView(view, R.id.tv_total_minute, "field 'tvTotalMinute'");
    view = finder.findRequiredView(source, R.id.tv_total_day, "field 'tvTotalDay'");
    target.tvTotalDay = finder.castView(view, R.id.tv_total_day, "field 'tvTotalDay'");
  }

  @Override public void unbind(T target) {
    // Only the activity's references are dropped here; the click listener stays on the view.
    target.nav = null;
    target.tvKm = null;
    target.tvTime = null;
    target.tvKcal = null;
    target.tvTimeTotalWeek = null;
    target.tvRank = null;
    target.ivUserHead = null;
    target.tvStudyRun = null;
    target.tvTotalMinute = null;
    target.tvTotalDay = null;
  }
}
