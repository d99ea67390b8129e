/*
 * Binds the nav bar and the diet list of RecommendDietActivity into their fields, failing if
 * either id is missing from the source, and clears both fields on unbind.
 */
package com.bm.bestrong.view.course.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class RecommendDietActivity$$ViewBinder<T extends RecommendDietActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ls_recommend_diet, "field 'lsRecommendDiet'");
    target.lsRecommendDiet = finder.castView(view, R.id.ls_recommend_diet, "field 'lsRecommendDiet'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.lsRecommendDiet = null;
  }
}
