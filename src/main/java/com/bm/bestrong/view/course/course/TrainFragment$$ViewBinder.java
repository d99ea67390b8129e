/*
 * Binds TrainFragment's pull-to-refresh layout and recycler view through ButterKnife. bind finds
 * each view by id in the source, casts it to the field's type and stores it on the target. unbind
 * sets both fields back to null.
 */
package com.bm.bestrong.view.course.course;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.calmeto.views.ptr.layout.PtrLollipopLayout;

public class TrainFragment$$ViewBinder<T extends TrainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.ptr_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.new_learn_recycler_view, "field 'newLearnRecyclerView'");
    target.newLearnRecyclerView = finder.castView(view, R.id.new_learn_recycler_view, "field 'newLearnRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.newLearnRecyclerView = null;
  }
}
