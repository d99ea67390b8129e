/*
 * Connects the goal-choice screen's views to the activity's fields. Each of the three goal options
 * and the next button gets a click listener that forwards to target.onViewClicked. The nav bar is
 * only looked up and assigned, with no listener. unbind clears the same five fields.
 */
package com.bm.bestrong.view.course.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class PerfectTargetActivity$$ViewBinder<T extends PerfectTargetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if tv_fat is missing, so the layout must hold every id listed here.
    view = finder.findRequiredView(source, R.id.tv_fat, "field 'tvFat' and method 'onViewClicked'");
    target.tvFat = finder.castView(view, R.id.tv_fat, "field 'tvFat'");
    // The debouncing listener drops fast repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shaping, "field 'tvShaping' and method 'onViewClicked'");
    target.tvShaping = finder.castView(view, R.id.tv_shaping, "field 'tvShaping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_muscle, "field 'tvMuscle' and method 'onViewClicked'");
    target.tvMuscle = finder.castView(view, R.id.tv_muscle, "field 'tvMuscle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nav bar is bound last and gets no listener, since onViewClicked does not handle it.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, so the activity keeps no view references after unbinding.
    target.tvFat = null;
    target.tvShaping = null;
    target.tvMuscle = null;
    target.tvNext = null;
    target.nav = null;
  }
}
