/*
 * Finds the nav bar, the pull-to-refresh list layout and the empty-state text in a
 * CreatorCommentDetailActivity's layout. It casts each to its field's type and assigns it, and
 * unbind nulls all three fields.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class CreatorCommentDetailActivity$$ViewBinder<T extends CreatorCommentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    // castView takes its generic type from the target field, so the PtrAutoLoadMoreLayout
    // parameter needs no explicit cast.
    view = finder.findRequiredView(source, R.id.ptr, "field 'ptr'");
    target.ptr = finder.castView(view, R.id.ptr, "field 'ptr'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.ptr = null;
    target.tvEmpty = null;
  }
}
