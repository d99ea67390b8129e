/*
 * Binds the fragment's navigation bar and pull-to-refresh layout from a root view into the
 * target's two fields through ButterKnife's Finder, and unbind clears both fields again.
 */
package com.bm.bestrong.view.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

public class HomePageFragment$$ViewBinder<T extends com.bm.bestrong.view.homepage.HomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails at bind time with the quoted field description if the id is missing,
    // and castView then checks the view's type.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ptr_sport_circle, "field 'ptrSportCircle'");
    target.ptrSportCircle = (PtrAutoLoadMoreLayout) finder.castView(view, R.id.ptr_sport_circle, "field 'ptrSportCircle'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.ptrSportCircle = null;
  }
}
