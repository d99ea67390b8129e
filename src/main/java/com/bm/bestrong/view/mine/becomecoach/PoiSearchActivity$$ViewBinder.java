/*
 * Binds PoiSearchActivity's views nav, etSearch and list by looking each up by id in source and
 * casting it to its field's type, then clears the same three fields in unbind.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class PoiSearchActivity$$ViewBinder<T extends PoiSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the layout lacks the
    // id.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references keeps the activity from holding these views after unbind.
    target.nav = null;
    target.etSearch = null;
    target.list = null;
  }
}
