/*
 * Binds the third-party account unbinding screen's navigation bar and password field to target's
 * fields by required id, so a missing view throws with the quoted name. unbind nulls both fields,
 * and no listeners are added.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class UnbingThirdAccountActivity$$ViewBinder<T extends UnbingThirdAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.etPassword = null;
  }
}
