/*
 * Connects the two fields of CheatsDetailActivity to its layout views: bind looks up each id,
 * failing if the view is absent, and casts it to the field's type, while unbind sets both fields
 * back to null.
 */
package com.bm.bestrong.view.course.cheats;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class CheatsDetailActivity$$ViewBinder<T extends CheatsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ls_product, "field 'lsProduct'");
    target.lsProduct = (ListView) finder.castView(view, R.id.ls_product, "field 'lsProduct'");
  }

  @Override public void unbind(T target) {
    target.nav = null;
    target.lsProduct = null;
  }
}
