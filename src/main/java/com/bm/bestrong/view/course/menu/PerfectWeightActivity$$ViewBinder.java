/*
 * Connects PerfectWeightActivity to its layout: bind looks up seven views by id, casts each into
 * the matching field of the target, and gives the year-month row and the next button click
 * listeners that both forward to onViewClicked. unbind clears the same seven fields so the
 * activity no longer holds its views.
 */
package com.bm.bestrong.view.course.menu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class PerfectWeightActivity$$ViewBinder<T extends PerfectWeightActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the source, so
    // each of these views has to exist in the layout.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.ruler, "field 'ruler'");
    target.ruler = finder.castView(view, R.id.ruler, "field 'ruler'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.ll_year_month, "field 'llYearMonth' and method 'onViewClicked'");
    target.llYearMonth = finder.castView(view, R.id.ll_year_month, "field 'llYearMonth'");
    // The debouncing listener ignores a click that comes too soon after the previous one. Both
    // listeners pass the clicked view on, so onViewClicked can tell them apart by id.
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
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tvWeight = null;
    target.ruler = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.llYearMonth = null;
    target.tvNext = null;
  }
}
