/*
 * Binds the photo screen's navigation bar and picture by id onto the target activity's fields, and
 * unbind sets both back to null; the picture uses the iv_back_p id, the same one the offer screen
 * binds.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class ViewPhotoActivity$$ViewBinder<T extends ViewPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.iv_back_p, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_back_p, "field 'ivPhoto'");
  }

  @Override public void unbind(T target) {
    target.nav = null;
    target.ivPhoto = null;
  }
}
