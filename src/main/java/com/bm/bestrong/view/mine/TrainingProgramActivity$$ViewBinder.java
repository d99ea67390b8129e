/*
 * Binds TrainingProgramActivity's nav bar and program list view to their layout ids via
 * ButterKnife, failing with the quoted field name if a view is missing, and nulls both fields on
 * unbind.
 */
package com.bm.bestrong.view.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class TrainingProgramActivity$$ViewBinder<T extends TrainingProgramActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ls_training_program, "field 'lsTrainingProgram'");
    target.lsTrainingProgram = finder.castView(view, R.id.ls_training_program, "field 'lsTrainingProgram'");
  }

  @Override public void unbind(T target) {
    target.nav = null;
    target.lsTrainingProgram = null;
  }
}
