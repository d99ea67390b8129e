/*
 * Fills HeaderViewHolder's banner field from the inflated header view, requiring the view with
 * that id and casting it to Banner; unbind sets the field back to null.
 */
package com.bm.bestrong.view.course.course;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.youth.banner.Banner;

public class ActionLibraryActivity$HeaderViewHolder$$ViewBinder<T extends com.bm.bestrong.view.course.course.ActionLibraryActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_banner, "field 'vBanner'");
    target.vBanner = (Banner) finder.castView(view, R.id.v_banner, "field 'vBanner'");
  }

  @Override
  public void unbind(T target) {
    target.vBanner = null;
  }
}
