/*
 * Connects CityActivity's nav bar, search box and city list fields to views found in a source by
 * id, and clears those references on unbind. Each lookup is required, and the description string
 * names the field in the failure when a view is absent or of the wrong type.
 */
package com.bm.bestrong.view.homepage;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.cityselect.SelectCityView;

public class CityActivity$$ViewBinder<T extends CityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one view variable is reused: each field is looked up and then cast right away, before
    // the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.nav = null;
    target.etSearch = null;
    target.list = null;
  }
}
