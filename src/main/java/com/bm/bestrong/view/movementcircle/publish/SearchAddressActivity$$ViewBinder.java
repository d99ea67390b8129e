/*
 * Binds the address search screen's nav bar, search field and result list into a
 * SearchAddressActivity by id, and unbind clears those three fields again. This binder attaches no
 * click handlers; the activity's init sets up its listeners itself.
 */
package com.bm.bestrong.view.movementcircle.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class SearchAddressActivity$$ViewBinder<T extends SearchAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup raises an error that names its field if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.lv_result, "field 'lvResult'");
    target.lvResult = finder.castView(view, R.id.lv_result, "field 'lvResult'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.etSearch = null;
    target.lvResult = null;
  }
}
