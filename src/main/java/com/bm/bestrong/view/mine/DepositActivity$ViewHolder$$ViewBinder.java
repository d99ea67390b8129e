/*
 * Finds the total-deposit text and the empty-hint text for DepositActivity.ViewHolder in the given
 * source and assigns them to the holder. It throws if either id is missing, and unbind nulls both
 * fields.
 */
package com.bm.bestrong.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class DepositActivity$ViewHolder$$ViewBinder<T extends DepositActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total_deposit, "field 'tvTotalDepositView'");
    target.tvTotalDepositView = (TextView) finder.castView(view, R.id.tv_total_deposit, "field 'tvTotalDepositView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'empty'");
    target.empty = (TextView) finder.castView(view, R.id.tv_empty, "field 'empty'");
  }

  @Override
  public void unbind(T target) {
    target.tvTotalDepositView = null;
    target.empty = null;
  }
}
