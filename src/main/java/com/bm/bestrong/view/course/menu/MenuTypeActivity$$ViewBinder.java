/*
 * Binds the nav bar, the type grid, the pull-to-refresh layout and the menu list of a
 * MenuTypeActivity to their fields by resource id, with each view required to exist; unbind clears
 * the four fields again. No click listeners are set here, because the activity registers its own
 * in init.
 */
package com.bm.bestrong.view.course.menu;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

public class MenuTypeActivity$$ViewBinder<T extends com.bm.bestrong.view.course.menu.MenuTypeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is not final here because no listener captures it.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.gv_type, "field 'gv_type'");
    target.gv_type = finder.castView(view, R.id.gv_type, "field 'gv_type'");
    view = finder.findRequiredView(source, R.id.ptr, "field 'ptr'");
    target.ptr = finder.castView(view, R.id.ptr, "field 'ptr'");
    view = finder.findRequiredView(source, R.id.lv_menu, "field 'lv_menu'");
    target.lv_menu = finder.castView(view, R.id.lv_menu, "field 'lv_menu'");
  }

  /**
   * After this call the four fields are null, so the activity must not touch them until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.nav = null;
    target.gv_type = null;
    target.ptr = null;
    target.lv_menu = null;
  }
}
