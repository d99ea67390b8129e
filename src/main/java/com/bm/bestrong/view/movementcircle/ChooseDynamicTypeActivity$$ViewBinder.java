/*
 * Binds the navigation bar and the category list of ChooseDynamicTypeActivity to its fields and
 * clears them in unbind. Both views are required, so a missing id fails during bind.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class ChooseDynamicTypeActivity$$ViewBinder<T extends com.bm.bestrong.view.movementcircle.ChooseDynamicTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ls_type, "field 'lsType'");
    target.lsType = finder.castView(view, R.id.ls_type, "field 'lsType'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the views of the discarded layout.
    target.nav = null;
    target.lsType = null;
  }
}
