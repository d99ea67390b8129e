/*
 * Binds the AddTrainingActivity layout's views into the activity's fields and sends their clicks
 * to one handler. bind looks up each id in source through the finder, casts the view to the
 * field's type and stores it on target. For ten of the ids it also attaches a debounced listener
 * that calls target.onViewClicked with the clicked view, so that method must tell the views apart
 * by id. unbind sets the same fifteen fields back to null.
 */
package com.bm.bestrong.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class AddTrainingActivity$$ViewBinder<T extends AddTrainingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so an id missing from the layout makes findRequiredView throw, with
   * the quoted description naming the field in the message. castView then casts to the declared
   * field type, such as EditText for tvGroupNum. The local view is reused for each id, so each
   * listener must be attached right after its own lookup and before the next reassignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.iv_train_class_image, "field 'ivTrainClassImage'");
    target.ivTrainClassImage = finder.castView(view, R.id.iv_train_class_image, "field 'ivTrainClassImage'");
    view = finder.findRequiredView(source, R.id.tv_train_class, "field 'tvTrainClass' and method 'onViewClicked'");
    target.tvTrainClass = finder.castView(view, R.id.tv_train_class, "field 'tvTrainClass'");
    // ButterKnife's debouncing listener drops further debounced clicks until the main thread posts
    // back. A fast double tap on the category label therefore starts the category picker only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_project_image, "field 'ivProjectImage'");
    target.ivProjectImage = finder.castView(view, R.id.iv_project_image, "field 'ivProjectImage'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName' and method 'onViewClicked'");
    target.tvProjectName = finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvGroupNum, tvTimes, tvPowerLevel and tvDistance are EditTexts that also get listeners here.
    // onViewClicked has no case for their ids, so a tap on them only reaches the text field
    // itself.
    view = finder.findRequiredView(source, R.id.tv_group_num, "field 'tvGroupNum' and method 'onViewClicked'");
    target.tvGroupNum = finder.castView(view, R.id.tv_group_num, "field 'tvGroupNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_times, "field 'tvTimes' and method 'onViewClicked'");
    target.tvTimes = finder.castView(view, R.id.tv_times, "field 'tvTimes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_power_level, "field 'tvPowerLevel' and method 'onViewClicked'");
    target.tvPowerLevel = finder.castView(view, R.id.tv_power_level, "field 'tvPowerLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_meter, "field 'tvTimeMeter' and method 'onViewClicked'");
    target.tvTimeMeter = finder.castView(view, R.id.tv_time_meter, "field 'tvTimeMeter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both form containers are bound without listeners. The activity only switches their
    // visibility to choose which form is shown and checked.
    view = finder.findRequiredView(source, R.id.ll_anaerobic_exercise, "field 'llAnaerobicExercise'");
    target.llAnaerobicExercise = finder.castView(view, R.id.ll_anaerobic_exercise, "field 'llAnaerobicExercise'");
    view = finder.findRequiredView(source, R.id.tv_time_aerobic_exercise, "field 'tvTimeAerobicExercise' and method 'onViewClicked'");
    target.tvTimeAerobicExercise = finder.castView(view, R.id.tv_time_aerobic_exercise, "field 'tvTimeAerobicExercise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onViewClicked'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_aerobic_exercise, "field 'llAerobicExercise'");
    target.llAerobicExercise = finder.castView(view, R.id.ll_aerobic_exercise, "field 'llAerobicExercise'");
    // This is the only container with a click listener. onViewClicked answers it with a delete
    // confirmation dialog.
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here, and the listeners stay on the views. Any use of
   * these fields after unbind, such as in a late presenter callback, would see null.
   */
  @Override public void unbind(T target) {
    target.nav = null;
    target.ivTrainClassImage = null;
    target.tvTrainClass = null;
    target.ivProjectImage = null;
    target.tvProjectName = null;
    target.tvTime = null;
    target.tvGroupNum = null;
    target.tvTimes = null;
    target.tvPowerLevel = null;
    target.tvTimeMeter = null;
    target.llAnaerobicExercise = null;
    target.tvTimeAerobicExercise = null;
    target.tvDistance = null;
    target.llAerobicExercise = null;
    target.llDelete = null;
  }
}
