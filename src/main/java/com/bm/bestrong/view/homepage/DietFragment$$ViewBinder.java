/*
 * Assigns the ptr_diet pull-to-refresh layout found in the source to DietFragment.ptrDiet, and
 * nulls it on unbind. The bind fails with the field description if the view is missing.
 */
package com.bm.bestrong.view.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class DietFragment$$ViewBinder<T extends DietFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_diet, "field 'ptrDiet'");
    target.ptrDiet = finder.castView(view, R.id.ptr_diet, "field 'ptrDiet'");
  }

  @Override public void unbind(T target) {
    target.ptrDiet = null;
  }
}
