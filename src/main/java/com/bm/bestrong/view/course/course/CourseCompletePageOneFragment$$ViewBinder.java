/*
 * Binds the five TextView fields of CourseCompletePageOneFragment to their views in a layout, and
 * clears them again. bind looks up each id in source through the finder, which throws if a
 * required view is missing, and casts the view to the field's type. unbind sets every field back
 * to null, so the fragment holds no views after teardown.
 */
package com.bm.bestrong.view.course.course;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class CourseCompletePageOneFragment$$ViewBinder<T extends CourseCompletePageOneFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error message when the id is absent or the view has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_complete_times, "field 'tvCompleteTimes'");
    target.tvCompleteTimes = finder.castView(view, R.id.tv_complete_times, "field 'tvCompleteTimes'");
    view = finder.findRequiredView(source, R.id.tv_minutes, "field 'tvMinutes'");
    target.tvMinutes = finder.castView(view, R.id.tv_minutes, "field 'tvMinutes'");
    view = finder.findRequiredView(source, R.id.tv_group, "field 'tvGroup'");
    target.tvGroup = finder.castView(view, R.id.tv_group, "field 'tvGroup'");
    view = finder.findRequiredView(source, R.id.tv_take, "field 'tvTake'");
    target.tvTake = finder.castView(view, R.id.tv_take, "field 'tvTake'");
  }

  @Override public void unbind(T target) {
    target.tvCourseName = null;
    target.tvCompleteTimes = null;
    target.tvMinutes = null;
    target.tvGroup = null;
    target.tvTake = null;
  }
}
