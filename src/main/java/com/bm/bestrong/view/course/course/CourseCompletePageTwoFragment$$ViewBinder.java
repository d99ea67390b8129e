/*
 * Attaches and detaches the total-time TextView and the actions ListView of
 * CourseCompletePageTwoFragment. Each lookup throws if the id is missing from source, and unbind
 * nulls both fields.
 */
package com.bm.bestrong.view.course.course;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class CourseCompletePageTwoFragment$$ViewBinder<T extends CourseCompletePageTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total_time, "field 'tvTotalTime'");
    target.tvTotalTime = finder.castView(view, R.id.tv_total_time, "field 'tvTotalTime'");
    // The view with id ls_actions must be a ListView, or castView fails.
    view = finder.findRequiredView(source, R.id.ls_actions, "field 'lsActions'");
    target.lsActions = finder.castView(view, R.id.ls_actions, "field 'lsActions'");
  }

  @Override public void unbind(T target) {
    target.tvTotalTime = null;
    target.lsActions = null;
  }
}
