/*
 * Binds the comment screen's navigation bar, text input and character counter by id, and unbind
 * nulls all three fields.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class AppointCommentActivity$$ViewBinder<T extends AppointCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing, so the activity can use these fields without null
    // checks once binding succeeds.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
    target.etDesc = (EditText) finder.castView(view, R.id.et_desc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.tv_font, "field 'tvFont'");
    target.tvFont = (TextView) finder.castView(view, R.id.tv_font, "field 'tvFont'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.etDesc = null;
    target.tvFont = null;
  }
}
