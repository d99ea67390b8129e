/*
 * Attaches the fragment's pull-to-refresh layout field to its view in the inflated layout, and
 * detaches it again on unbind.
 */
package com.bm.bestrong.view.course.cheats;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class CheatsTotalInComeFragment$$ViewBinder<T extends CheatsTotalInComeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent, the description string names the missing field in the error.
    view = finder.findRequiredView(source, R.id.ptr_income, "field 'ptrIncome'");
    target.ptrIncome = finder.castView(view, R.id.ptr_income, "field 'ptrIncome'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the reference lets the old view hierarchy be released.
    target.ptrIncome = null;
  }
}
