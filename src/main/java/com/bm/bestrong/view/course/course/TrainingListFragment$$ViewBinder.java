/*
 * Binds the auto-load-more pull-to-refresh layout to TrainingListFragment's ptrTrainList field,
 * and sets that field back to null on unbind.
 */
package com.bm.bestrong.view.course.course;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class TrainingListFragment$$ViewBinder<T extends TrainingListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_train_list, "field 'ptrTrainList'");
    target.ptrTrainList = finder.castView(view, R.id.ptr_train_list, "field 'ptrTrainList'");
  }

  @Override public void unbind(T target) {
    target.ptrTrainList = null;
  }
}
