/*
 * Looks up the navigation bar, the pull-to-refresh list container and the empty-hint text in the
 * given source and assigns them to the activity's fields. Each lookup fails if the view is missing
 * or has the wrong type, and the quoted field name is used in that error.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

public class CreatorLikeListActivity$$ViewBinder<T extends CreatorLikeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ptr, "field 'ptr'");
    target.ptr = finder.castView(view, R.id.ptr, "field 'ptr'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  /**
   * Only drops the three references so the activity stops holding the views; the views themselves
   * are not touched.
   */
  @Override public void unbind(T target) {
    target.nav = null;
    target.ptr = null;
    target.tvEmpty = null;
  }
}
