/*
 * Assigns the required ptr_user view, cast to the field's type, to SearchUserFragment.ptrUser on
 * bind, and sets that field back to null on unbind.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class SearchUserFragment$$ViewBinder<T extends SearchUserFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_user, "field 'ptrUser'");
    target.ptrUser = finder.castView(view, R.id.ptr_user, "field 'ptrUser'");
  }

  @Override public void unbind(T target) {
    target.ptrUser = null;
  }
}
