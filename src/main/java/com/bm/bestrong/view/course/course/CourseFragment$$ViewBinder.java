/*
 * Wires CourseFragment's tab strip, view pager, search icon and status-bar spacer to their views,
 * and routes search-icon clicks to onViewClicked. A missing id makes the finder throw. unbind
 * nulls the four fields but leaves the click listener on the view.
 */
package com.bm.bestrong.view.course.course;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CourseFragment$$ViewBinder<T extends CourseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sl_tab, "field 'slTab'");
    target.slTab = finder.castView(view, R.id.sl_tab, "field 'slTab'");
    view = finder.findRequiredView(source, R.id.course_viewpager, "field 'courseViewpager'");
    target.courseViewpager = finder.castView(view, R.id.course_viewpager, "field 'courseViewpager'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    // viewStatus is a plain View, so no cast is needed.
    target.viewStatus = view;
  }

  @Override public void unbind(T target) {
    target.slTab = null;
    target.courseViewpager = null;
    target.ivSearch = null;
    target.viewStatus = null;
  }
}
