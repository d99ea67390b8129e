/*
 * Connects CourseCompleteActivity's @Bind fields and its onViewClicked handler to views found by
 * id in the given source. Each lookup uses findRequiredView, which fails with the quoted field or
 * method description when the id is absent, and castView checks the view's type for the field. The
 * three feeling rows and the publish row all call the same onViewClicked, which tells them apart
 * by view id.
 */
package com.bm.bestrong.view.course.course;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class CourseCompleteActivity$$ViewBinder<T extends CourseCompleteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    // viewStatus is a plain View, so it is stored without a cast.
    target.viewStatus = view;
    view = finder.findRequiredView(source, R.id.tv_current_time1, "field 'currentTimeView1'");
    target.currentTimeView1 = finder.castView(view, R.id.tv_current_time1, "field 'currentTimeView1'");
    view = finder.findRequiredView(source, R.id.tv_current_time2, "field 'currentTimeView2'");
    target.currentTimeView2 = finder.castView(view, R.id.tv_current_time2, "field 'currentTimeView2'");
    view = finder.findRequiredView(source, R.id.course_complete_viewpager, "field 'courseCompleteViewpager'");
    target.courseCompleteViewpager = finder.castView(view, R.id.course_complete_viewpager, "field 'courseCompleteViewpager'");
    // The dot container later receives one indicator per pager page from initDot in the activity.
    view = finder.findRequiredView(source, R.id.ll_dot_container, "field 'llDotContainer'");
    target.llDotContainer = finder.castView(view, R.id.ll_dot_container, "field 'llDotContainer'");
    view = finder.findRequiredView(source, R.id.tv_sweaty, "field 'tvSweatyView'");
    target.tvSweatyView = finder.castView(view, R.id.tv_sweaty, "field 'tvSweatyView'");
    view = finder.findRequiredView(source, R.id.iv_sweaty, "field 'ivSweatyView'");
    target.ivSweatyView = finder.castView(view, R.id.iv_sweaty, "field 'ivSweatyView'");
    view = finder.findRequiredView(source, R.id.tv_just_fine, "field 'tvJustFineView'");
    target.tvJustFineView = finder.castView(view, R.id.tv_just_fine, "field 'tvJustFineView'");
    view = finder.findRequiredView(source, R.id.iv_just_fine, "field 'ivJustFineView'");
    target.ivJustFineView = finder.castView(view, R.id.iv_just_fine, "field 'ivJustFineView'");
    view = finder.findRequiredView(source, R.id.tv_relax, "field 'tvRelaxView'");
    target.tvRelaxView = finder.castView(view, R.id.tv_relax, "field 'tvRelaxView'");
    view = finder.findRequiredView(source, R.id.iv_relax, "field 'ivRelaxView'");
    target.ivRelaxView = finder.castView(view, R.id.iv_relax, "field 'ivRelaxView'");
    // Each click listener wraps onViewClicked in DebouncingOnClickListener, which ignores clicks
    // that follow the previous one too closely.
    view = finder.findRequiredView(source, R.id.ll_sweaty, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_just_fine, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_relax, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The publish row binds no field; only its click is wired.
    view = finder.findRequiredView(source, R.id.ll_push_circle, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind nulls the eleven view fields so the activity stops holding them; the click listeners
   * set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.viewStatus = null;
    target.currentTimeView1 = null;
    target.currentTimeView2 = null;
    target.courseCompleteViewpager = null;
    target.llDotContainer = null;
    target.tvSweatyView = null;
    target.ivSweatyView = null;
    target.tvJustFineView = null;
    target.ivJustFineView = null;
    target.tvRelaxView = null;
    target.ivRelaxView = null;
  }
}
