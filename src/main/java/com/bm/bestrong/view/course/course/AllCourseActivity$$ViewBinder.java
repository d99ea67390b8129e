/*
 * Connects AllCourseActivity to its layout: bind requires the navigation bar, the sliding tab
 * strip and the view pager by id and casts each view to its field type, reporting the quoted field
 * name when a view is missing. unbind clears all three fields so the activity stops holding the
 * views.
 */
package com.bm.bestrong.view.course.course;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.flyco.tablayout.SlidingTabLayout;

public class AllCourseActivity$$ViewBinder<T extends com.bm.bestrong.view.course.course.AllCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.sl_tab, "field 'slTab'");
    target.slTab = (SlidingTabLayout) finder.castView(view, R.id.sl_tab, "field 'slTab'");
    view = finder.findRequiredView(source, R.id.all_course_viewpager, "field 'allCourseViewpager'");
    target.allCourseViewpager = (ViewPager) finder.castView(view, R.id.all_course_viewpager, "field 'allCourseViewpager'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.slTab = null;
    target.allCourseViewpager = null;
  }
}
