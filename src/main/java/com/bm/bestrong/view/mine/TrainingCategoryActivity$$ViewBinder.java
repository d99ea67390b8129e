/*
 * Connects TrainingCategoryActivity's view fields to its layout with ButterKnife: bind looks up
 * each required view by resource id in source and casts it into the matching field, and unbind
 * sets the same three fields back to null.
 */
package com.bm.bestrong.view.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.NoScrollingListView;

public class TrainingCategoryActivity$$ViewBinder<T extends TrainingCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so every one
    // of these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.ls_aerobic_exercise, "field 'lsAerobicExercise'");
    target.lsAerobicExercise = finder.castView(view, R.id.ls_aerobic_exercise, "field 'lsAerobicExercise'");
    view = finder.findRequiredView(source, R.id.ls_anaerobic_exercise, "field 'lsAnaerobicExercise'");
    target.lsAnaerobicExercise = finder.castView(view, R.id.ls_anaerobic_exercise, "field 'lsAnaerobicExercise'");
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
  }

  @Override public void unbind(T target) {
    target.lsAerobicExercise = null;
    target.lsAnaerobicExercise = null;
    target.nav = null;
  }
}
