/*
 * Binds the required nav view into ImagePreviewActivity.nav and casts it to NavBar. unbind clears
 * the field, so the activity drops its reference to the view.
 */
package com.bm.bestrong.view;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class ImagePreviewActivity$$ViewBinder<T extends ImagePreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
  }
}
