/*
 * Binds the single pull-to-refresh layout of the appointment results fragment to `prtList` and
 * clears that reference again in `unbind`.
 */
package com.bm.bestrong.view.course.searchresult;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

public class ResultAppointFragment$$ViewBinder<T extends ResultAppointFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the "field 'prtList'" description if the layout lacks `R.id.prt_list`.
    view = finder.findRequiredView(source, R.id.prt_list, "field 'prtList'");
    target.prtList = (PtrAutoLoadMoreLayout) finder.castView(view, R.id.prt_list, "field 'prtList'");
  }

  @Override
  public void unbind(T target) {
    target.prtList = null;
  }
}
