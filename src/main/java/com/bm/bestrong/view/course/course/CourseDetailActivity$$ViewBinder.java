/*
 * Connects CourseDetailActivity's view fields and its click handler to the views of the inflated
 * layout. bind looks up each view by resource id with findRequiredView, casts it to the field's
 * type with castView and stores it on the target. Seven of those views also get a
 * DebouncingOnClickListener that forwards the click to target.onViewClicked, which then switches
 * on the view id. unbind sets each of the twenty fields that bind filled back to null, so bind
 * must run before the fields are read and unbind after they are no longer needed.
 */
package com.bm.bestrong.view.course.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.HorizontalHeadImageView;
import com.bm.bestrong.widget.ObservableScrollView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.CircleImageView;
import com.calmeto.views.NoScrollingListView;

/**
 * T is bounded by CourseDetailActivity so bind can assign the activity's package-private fields
 * directly, which only works because this class sits in the same package.
 */
public class CourseDetailActivity$$ViewBinder<T extends com.bm.bestrong.view.course.course.CourseDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, such as the activity or its root view;
   * findRequiredView fails with the given description when an id is absent from the layout, so
   * every id listed here must exist in ac_course_detail.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached right after its
    // own lookup while view still refers to that view.
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    // The description names both the field and the method because this view is needed for both,
    // and it is the text reported if the id cannot be found.
    view = finder.findRequiredView(source, R.id.tv_class_level, "field 'tvClassLevel' and method 'onViewClicked'");
    target.tvClassLevel = finder.castView(view, R.id.tv_class_level, "field 'tvClassLevel'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // dispatched, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Every clickable view goes to the same handler, which tells them apart by p0.getId().
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_minutes, "field 'tvMinutes'");
    target.tvMinutes = finder.castView(view, R.id.tv_minutes, "field 'tvMinutes'");
    view = finder.findRequiredView(source, R.id.tv_consume, "field 'tvConsume'");
    target.tvConsume = finder.castView(view, R.id.tv_consume, "field 'tvConsume'");
    view = finder.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = finder.castView(view, R.id.iv_download, "field 'ivDownload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_train_detail, "field 'tvTrainDetail'");
    target.tvTrainDetail = finder.castView(view, R.id.tv_train_detail, "field 'tvTrainDetail'");
    view = finder.findRequiredView(source, R.id.tv_tool, "field 'tvTool'");
    target.tvTool = finder.castView(view, R.id.tv_tool, "field 'tvTool'");
    view = finder.findRequiredView(source, R.id.tv_join_num, "field 'tvJoinNum'");
    target.tvJoinNum = finder.castView(view, R.id.tv_join_num, "field 'tvJoinNum'");
    view = finder.findRequiredView(source, R.id.tv_already_complete, "field 'tvAlreadyComplete'");
    target.tvAlreadyComplete = finder.castView(view, R.id.tv_already_complete, "field 'tvAlreadyComplete'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_start_train, "field 'tvStartTrain' and method 'onViewClicked'");
    target.tvStartTrain = finder.castView(view, R.id.tv_start_train, "field 'tvStartTrain'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // rl_images is a custom HorizontalHeadImageView, and castView checks it against the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.rl_images, "field 'rlImages' and method 'onViewClicked'");
    target.rlImages = finder.castView(view, R.id.rl_images, "field 'rlImages'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_train_tip, "field 'ivTrainTip' and method 'onViewClicked'");
    target.ivTrainTip = finder.castView(view, R.id.iv_train_tip, "field 'ivTrainTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_image_background, "field 'ivImageBackground'");
    target.ivImageBackground = finder.castView(view, R.id.iv_image_background, "field 'ivImageBackground'");
    view = finder.findRequiredView(source, R.id.ls_actions, "field 'lsActions'");
    target.lsActions = finder.castView(view, R.id.ls_actions, "field 'lsActions'");
    view = finder.findRequiredView(source, R.id.tv_action_count, "field 'tvActionCount'");
    target.tvActionCount = finder.castView(view, R.id.tv_action_count, "field 'tvActionCount'");
    // The id and field name differ here: download_progress fills progressBar.
    view = finder.findRequiredView(source, R.id.download_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.download_progress, "field 'progressBar'");
  }

  /**
   * Releases the view references so the activity no longer holds them; the click listeners set in
   * bind stay attached to the views and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.nav = null;
    target.scrollView = null;
    target.tvCourseName = null;
    target.tvClassLevel = null;
    target.tvMinutes = null;
    target.tvConsume = null;
    target.ivDownload = null;
    target.ivShare = null;
    target.tvTrainDetail = null;
    target.tvTool = null;
    target.tvJoinNum = null;
    target.tvAlreadyComplete = null;
    target.ivMore = null;
    target.tvStartTrain = null;
    target.rlImages = null;
    target.ivTrainTip = null;
    target.ivImageBackground = null;
    target.lsActions = null;
    target.tvActionCount = null;
    target.progressBar = null;
  }
}
