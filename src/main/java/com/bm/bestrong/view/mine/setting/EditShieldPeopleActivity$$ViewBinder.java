/*
 * Looks up each required view of EditShieldPeopleActivity by its id, casts it to the type of the
 * matching activity field and stores it there. The clear icon also gets a click listener that
 * forwards to the activity's onViewClicked. bind needs the activity's layout already inflated so
 * every lookup finds its view, and unbind nulls the same five fields.
 */
package com.bm.bestrong.view.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class EditShieldPeopleActivity$$ViewBinder<T extends EditShieldPeopleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.et_seacher, "field 'etSeacher'");
    target.etSeacher = finder.castView(view, R.id.et_seacher, "field 'etSeacher'");
    // The description names both the field and the method, so a missing view reports every binding
    // that depends on it.
    view = finder.findRequiredView(source, R.id.iv_canecl, "field 'ivCanecl' and method 'onViewClicked'");
    target.ivCanecl = finder.castView(view, R.id.iv_canecl, "field 'ivCanecl'");
    // The debouncing listener drops rapid repeat taps, so clearing the search box runs once per
    // burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_people_list, "field 'lvPeopleList'");
    target.lvPeopleList = finder.castView(view, R.id.lv_people_list, "field 'lvPeopleList'");
    view = finder.findRequiredView(source, R.id.ls_list, "field 'lsList'");
    target.lsList = finder.castView(view, R.id.ls_list, "field 'lsList'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.etSeacher = null;
    target.ivCanecl = null;
    target.lvPeopleList = null;
    target.lsList = null;
  }
}
