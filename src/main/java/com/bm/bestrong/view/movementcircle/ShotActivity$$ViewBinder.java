/*
 * Connects the nav bar and the two capture buttons of ShotActivity to their views by id, casting
 * each to the field's type and naming the field in the error if a view is missing. unbind nulls
 * all three fields so the activity stops holding the views.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class ShotActivity$$ViewBinder<T extends ShotActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto'");
    target.tvTakePhoto = finder.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'");
    view = finder.findRequiredView(source, R.id.tv_take_video, "field 'tvTakeVideo'");
    target.tvTakeVideo = finder.castView(view, R.id.tv_take_video, "field 'tvTakeVideo'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tvTakePhoto = null;
    target.tvTakeVideo = null;
  }
}
