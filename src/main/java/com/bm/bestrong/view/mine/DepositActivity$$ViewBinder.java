/*
 * Binds DepositActivity's navigation bar and list view by id from the source, and nulls both on
 * unbind so the activity no longer holds those views.
 */
package com.bm.bestrong.view.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class DepositActivity$$ViewBinder<T extends DepositActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
    // If the list id is missing from the source, findRequiredView throws instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (ListView) finder.castView(view, R.id.list, "field 'list'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.list = null;
  }
}
