/*
 * Binds CircleLikeListActivity's navigation bar and its pull-to-refresh list, which is found under
 * the id ptr_fans and stored in ptrLikes; unbind nulls both fields.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class CircleLikeListActivity$$ViewBinder<T extends CircleLikeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ptr_fans, "field 'ptrLikes'");
    target.ptrLikes = finder.castView(view, R.id.ptr_fans, "field 'ptrLikes'");
  }

  @Override public void unbind(T target) {
    target.nav = null;
    target.ptrLikes = null;
  }
}
