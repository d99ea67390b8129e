/*
 * Butter Knife binder that finds the nav bar and the meal list by id in the source and casts them
 * into the activity's fields. On unbind it sets both fields back to null.
 */
package com.bm.bestrong.view.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class MealNameChooseActivity$$ViewBinder<T extends MealNameChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ls_meal, "field 'lsMeal'");
    target.lsMeal = finder.castView(view, R.id.ls_meal, "field 'lsMeal'");
  }

  @Override public void unbind(T target) {
    target.nav = null;
    target.lsMeal = null;
  }
}
