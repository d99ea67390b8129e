/*
 * Binds the CommentMemberActivity's navigation bar, description EditText, character counter and
 * three rating bars by id, casting each to its field's type. unbind clears all six fields so the
 * activity holds no views after unbinding.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class CommentMemberActivity$$ViewBinder<T extends CommentMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required, so a layout missing any of these ids fails when bind
    // runs instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.tv_font, "field 'tvFont'");
    target.tvFont = finder.castView(view, R.id.tv_font, "field 'tvFont'");
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
    target.rb2 = finder.castView(view, R.id.rb2, "field 'rb2'");
    view = finder.findRequiredView(source, R.id.rb3, "field 'rb3'");
    target.rb3 = finder.castView(view, R.id.rb3, "field 'rb3'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.etDesc = null;
    target.tvFont = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
  }
}
