/*
 * Looks up the pull-to-refresh layout by its id in the given source and stores it in the
 * fragment's ptrCourse field; unbind clears that field so the fragment stops referencing the view.
 */
package com.bm.bestrong.view.course.course;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

public class BaseCourseFragment$$ViewBinder<T extends BaseCourseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_course, "field 'ptrCourse'");
    target.ptrCourse = finder.castView(view, R.id.ptr_course, "field 'ptrCourse'");
  }

  @Override public void unbind(T target) {
    target.ptrCourse = null;
  }
}
