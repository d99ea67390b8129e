/*
 * Connects each view in a BodyInfoActivity layout to its matching field and sends row clicks to
 * the activity. bind looks up every required view by id in source, casts it into the target field,
 * and gives each measurement or choice row, but not the nav bar, a click listener that calls
 * target.onViewClicked. Because all eleven rows share that one handler, the activity tells them
 * apart by view id. bind must run before the fields are read. unbind sets all twelve fields back
 * to null, so the activity keeps no views once it is torn down.
 */
package com.bm.bestrong.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

/**
 * The type bound T lets this binder write into the package-private fields of BodyInfoActivity or a
 * subclass, and call their onViewClicked.
 */
public class BodyInfoActivity$$ViewBinder<T extends BodyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, because every view is needed only long enough to be
    // cast into its field and, for the rows, given a listener.
    View view;
    // findRequiredView fails with an error that includes the description string if the layout has
    // no view with this id, so a renamed id shows up at bind time.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    // The description names both the field and the method because this view is needed for the
    // field assignment and the click binding.
    view = finder.findRequiredView(source, R.id.tv_high, "field 'tvHigh' and method 'onViewClicked'");
    target.tvHigh = finder.castView(view, R.id.tv_high, "field 'tvHigh'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on a row
    // opens one input dialog rather than two stacked ones.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked switches on its id to pick the dialog, so the id
        // looked up above must match a case there.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight' and method 'onViewClicked'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.tv_bmi, "field 'tvBmi' and method 'onViewClicked'");
    target.tvBmi = finder.castView(view, R.id.tv_bmi, "field 'tvBmi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pbf, "field 'tvPbf' and method 'onViewClicked'");
    target.tvPbf = finder.castView(view, R.id.tv_pbf, "field 'tvPbf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_waste, "field 'tvWaste' and method 'onViewClicked'");
    target.tvWaste = finder.castView(view, R.id.tv_waste, "field 'tvWaste'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_water, "field 'tvWater' and method 'onViewClicked'");
    target.tvWater = finder.castView(view, R.id.tv_water, "field 'tvWater'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_whr, "field 'tvWhr' and method 'onViewClicked'");
    target.tvWhr = finder.castView(view, R.id.tv_whr, "field 'tvWhr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_basic, "field 'tvBasic' and method 'onViewClicked'");
    target.tvBasic = finder.castView(view, R.id.tv_basic, "field 'tvBasic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_target, "field 'tvTarget' and method 'onViewClicked'");
    target.tvTarget = finder.castView(view, R.id.tv_target, "field 'tvTarget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind must clear every field that bind set; if a bound field is added, both methods need the
   * new line.
   */
  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tvHigh = null;
    target.tvWeight = null;
    target.tvWaist = null;
    target.tvHipline = null;
    target.tvBmi = null;
    target.tvPbf = null;
    target.tvWaste = null;
    target.tvWater = null;
    target.tvWhr = null;
    target.tvBasic = null;
    target.tvTarget = null;
  }
}
