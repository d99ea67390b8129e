/*
 * Binds the nav bar in ConversationActivity's layout to its nav field, failing if the id is
 * absent, and clears the field on unbind.
 */
package com.bm.bestrong.view.rongim;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class ConversationActivity$$ViewBinder<T extends com.bm.bestrong.view.rongim.ConversationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
  }
}
