/*
 * Attaches the five fields of CheatsInComeActivity to its layout views and clears them on unbind.
 * Every view is required; four are cast to their field types, while view_status is stored as a
 * plain View.
 */
package com.bm.bestrong.view.course.cheats;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CheatsInComeActivity$$ViewBinder<T extends CheatsInComeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sl_tab, "field 'slTab'");
    target.slTab = (SlidingTabLayout) finder.castView(view, R.id.sl_tab, "field 'slTab'");
    view = finder.findRequiredView(source, R.id.course_viewpager, "field 'courseViewpager'");
    target.courseViewpager = (ViewPager) finder.castView(view, R.id.course_viewpager, "field 'courseViewpager'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The back image also gets a debouncing click listener, which drops a click that arrives right
    // after one was handled, and forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.viewStatus = view;
  }

  /**
   * unbind nulls the fields but leaves the click listener on the back view.
   */
  @Override public void unbind(T target) {
    target.slTab = null;
    target.courseViewpager = null;
    target.ivSearch = null;
    target.ivBack = null;
    target.viewStatus = null;
  }
}
