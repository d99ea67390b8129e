/*
 * Binds the single grid view of CircleFragment's header ViewHolder: bind finds gv_classification
 * in the inflated header and stores it in the holder, and unbind nulls it again.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class CircleFragment$ViewHolder$$ViewBinder<T extends CircleFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_classification, "field 'gvClassification'");
    target.gvClassification = finder.castView(view, R.id.gv_classification, "field 'gvClassification'");
  }

  @Override public void unbind(T target) {
    target.gvClassification = null;
  }
}
