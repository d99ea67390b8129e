/*
 * Puts the fragment's pull-to-refresh list container and empty-state text into its ptr and tvEmpty
 * fields. unbind sets both to null so the views are released.
 */
package com.bm.bestrong.view.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class CollectActionFragment$$ViewBinder<T extends CollectActionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted field name if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.ptr, "field 'ptr'");
    target.ptr = finder.castView(view, R.id.ptr, "field 'ptr'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.ptr = null;
    target.tvEmpty = null;
  }
}
