/*
 * Binds the ptr_income view, cast to PtrAutoLoadMoreLayout, into CheatsInComeFragment.ptrIncome,
 * failing if the layout lacks it, and nulls the field on unbind.
 */
package com.bm.bestrong.view.course.cheats;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

public class CheatsInComeFragment$$ViewBinder<T extends CheatsInComeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_income, "field 'ptrIncome'");
    target.ptrIncome = (PtrAutoLoadMoreLayout) finder.castView(view, R.id.ptr_income, "field 'ptrIncome'");
  }

  @Override public void unbind(T target) {
    target.ptrIncome = null;
  }
}
