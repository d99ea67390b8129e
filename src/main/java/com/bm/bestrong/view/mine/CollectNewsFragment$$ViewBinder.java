/*
 * Connects CollectNewsFragment's pull-to-refresh list container and its empty-hint text to the
 * views with those ids in the given source, and sets both fields back to null on unbind.
 */
package com.bm.bestrong.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

public class CollectNewsFragment$$ViewBinder<T extends CollectNewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent instead of returning null, so both fields are
    // set once bind returns.
    view = finder.findRequiredView(source, R.id.ptr, "field 'ptr'");
    target.ptr = (PtrAutoLoadMoreLayout) finder.castView(view, R.id.ptr, "field 'ptr'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.ptr = null;
    target.tvEmpty = null;
  }
}
