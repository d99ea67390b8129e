/*
 * ButterKnife binder that sets the fragment's pull-to-refresh list field from the inflated layout
 * and clears it again on unbind.
 */
package com.bm.bestrong.view.course.course;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

public class TrainCompleteFragment$$ViewBinder<T extends TrainCompleteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no ptr_train_list
    // view.
    view = finder.findRequiredView(source, R.id.ptr_train_list, "field 'ptrTrainList'");
    target.ptrTrainList = finder.castView(view, R.id.ptr_train_list, "field 'ptrTrainList'");
  }

  @Override public void unbind(T target) {
    target.ptrTrainList = null;
  }
}
