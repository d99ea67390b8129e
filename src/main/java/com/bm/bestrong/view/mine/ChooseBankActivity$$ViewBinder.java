/*
 * Puts the layout's nav bar and the list with id kv_bank into the nav and lvBank fields of a
 * ChooseBankActivity, failing if either is missing; unbind sets both back to null.
 */
package com.bm.bestrong.view.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class ChooseBankActivity$$ViewBinder<T extends ChooseBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.kv_bank, "field 'lvBank'");
    target.lvBank = finder.castView(view, R.id.kv_bank, "field 'lvBank'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.lvBank = null;
  }
}
