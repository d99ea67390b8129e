/*
 * Connects JoinedCourseAdapter's six annotated view fields to views in a given source and clears
 * them again. Each lookup requires the view to exist, so a layout lacking any of these ids fails
 * at bind time rather than leaving a null field.
 */
package com.bm.bestrong.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class JoinedCourseAdapter$$ViewBinder<T extends JoinedCourseAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error message when the id is missing or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_last_train_time, "field 'tvLastTrainTime'");
    target.tvLastTrainTime = finder.castView(view, R.id.tv_last_train_time, "field 'tvLastTrainTime'");
    view = finder.findRequiredView(source, R.id.course_progress, "field 'courseProgress'");
    target.courseProgress = finder.castView(view, R.id.course_progress, "field 'courseProgress'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_course_detail, "field 'tvCourseDetail'");
    target.tvCourseDetail = finder.castView(view, R.id.tv_course_detail, "field 'tvCourseDetail'");
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
  }

  /**
   * Drops every reference set in bind so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.ivImage = null;
    target.tvLastTrainTime = null;
    target.courseProgress = null;
    target.tvCourseName = null;
    target.tvCourseDetail = null;
    target.cardView = null;
  }
}
