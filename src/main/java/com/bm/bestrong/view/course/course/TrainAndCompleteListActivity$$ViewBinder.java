/*
 * Binds the tab strip, view pager, back icon and status spacer of the training/completed screen
 * into the activity's fields. A tap on the back icon goes to onViewClicked through a debouncing
 * listener. unbind nulls all four fields. Every id is looked up as required, so the layout must
 * contain each one.
 */
package com.bm.bestrong.view.course.course;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.flyco.tablayout.SlidingTabLayout;

public class TrainAndCompleteListActivity$$ViewBinder<T extends TrainAndCompleteListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sl_tab, "field 'slTab'");
    target.slTab = finder.castView(view, R.id.sl_tab, "field 'slTab'");
    view = finder.findRequiredView(source, R.id.course_viewpager, "field 'courseViewpager'");
    target.courseViewpager = finder.castView(view, R.id.course_viewpager, "field 'courseViewpager'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops repeat taps that arrive together, so finish is not triggered
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.viewStatus = view;
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.slTab = null;
    target.courseViewpager = null;
    target.ivBack = null;
    target.viewStatus = null;
  }
}
