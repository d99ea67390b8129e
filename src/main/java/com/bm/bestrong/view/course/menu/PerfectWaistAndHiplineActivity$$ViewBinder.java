/*
 * Connects the waist-and-hip screen's views to the activity's fields. The waist field, the hip
 * field and the next button each forward clicks through a debouncing listener to
 * target.onViewClicked, which switches on the view id. The nav bar is assigned without a listener.
 * unbind clears all four fields.
 */
package com.bm.bestrong.view.course.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class PerfectWaistAndHiplineActivity$$ViewBinder<T extends PerfectWaistAndHiplineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    // A missing tv_waist id makes findRequiredView fail while binding.
    view = finder.findRequiredView(source, R.id.tv_waist, "field 'tvWaist' and method 'onViewClicked'");
    target.tvWaist = finder.castView(view, R.id.tv_waist, "field 'tvWaist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hipline, "field 'tvHipline' and method 'onViewClicked'");
    target.tvHipline = finder.castView(view, R.id.tv_hipline, "field 'tvHipline'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button shares the same handler as the two measurement fields.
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
    // Clearing the fields drops the activity's references to its views after unbinding.
    target.nav = null;
    target.tvWaist = null;
    target.tvHipline = null;
    target.tvNext = null;
  }
}
