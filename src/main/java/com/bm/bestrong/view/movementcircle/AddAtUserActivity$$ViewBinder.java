/*
 * Binds the five views of AddAtUserActivity by id into its fields. Four are cast to their declared
 * widget types, while vTop is stored as a plain View. Every lookup is required, so a layout
 * missing any of these ids fails at bind time. unbind nulls all five fields.
 */
package com.bm.bestrong.view.movementcircle;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.flyco.tablayout.SlidingTabLayout;

public class AddAtUserActivity$$ViewBinder<T extends AddAtUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_search_hint, "field 'tvSearchHint'");
    target.tvSearchHint = (TextView) finder.castView(view, R.id.tv_search_hint, "field 'tvSearchHint'");
    view = finder.findRequiredView(source, R.id.sl_tab, "field 'slTab'");
    target.slTab = (SlidingTabLayout) finder.castView(view, R.id.sl_tab, "field 'slTab'");
    view = finder.findRequiredView(source, R.id.user_viewpager, "field 'userViewpager'");
    target.userViewpager = (ViewPager) finder.castView(view, R.id.user_viewpager, "field 'userViewpager'");
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    // vTop needs no cast because its field is typed View. The activity uses it as the anchor that
    // the search popup drops down from.
    target.vTop = view;
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tvSearchHint = null;
    target.slTab = null;
    target.userViewpager = null;
    target.vTop = null;
  }
}
