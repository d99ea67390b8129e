/*
 * Binds the personal introduction screen's navigation bar, introduction text field and character
 * counter to target's fields. Each is looked up as a required view, so a missing id throws with
 * the quoted field name. unbind nulls the same three fields; no listeners are set here because the
 * counter is driven from the activity.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class PersonIntroduceActivity$$ViewBinder<T extends PersonIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.et_user_introduce, "field 'etUserIntroduce'");
    target.etUserIntroduce = finder.castView(view, R.id.et_user_introduce, "field 'etUserIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'countView'");
    target.countView = finder.castView(view, R.id.tv_count, "field 'countView'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.etUserIntroduce = null;
    target.countView = null;
  }
}
