/*
 * Binds the joined-courses list layout and the navigation bar by id into the activity's fields.
 * unbind nulls both fields. Both ids are required views.
 */
package com.bm.bestrong.view.course.course;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

public class TheCourseIJoinActivity$$ViewBinder<T extends TheCourseIJoinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_course, "field 'ptrCourse'");
    target.ptrCourse = finder.castView(view, R.id.ptr_course, "field 'ptrCourse'");
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
  }

  @Override public void unbind(T target) {
    target.ptrCourse = null;
    target.nav = null;
  }
}
