/*
 * Binds the nav bar and the pager of a MovementCircleFragment by id through Butter Knife's Finder,
 * which fails with a message naming the field when either view is missing, and clears both fields
 * again on unbind.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.NoScrollingViewPager;

// Generated code from Butter Knife. Do not modify!
public class MovementCircleFragment$$ViewBinder<T extends com.bm.bestrong.view.movementcircle.MovementCircleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
  }

  /**
   * Nulling both fields drops the fragment's view references, so they read as null until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.nav = null;
    target.pager = null;
  }
}
