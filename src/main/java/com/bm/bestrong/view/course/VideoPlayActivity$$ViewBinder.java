/*
 * Looks up the video screen's nav bar and video container by id in the source, casts each to its
 * field's type and stores it on the target; unbind clears both fields.
 */
package com.bm.bestrong.view.course;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class VideoPlayActivity$$ViewBinder<T extends VideoPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.fl_video_container, "field 'flVideoContainer'");
    target.flVideoContainer = finder.castView(view, R.id.fl_video_container, "field 'flVideoContainer'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.flVideoContainer = null;
  }
}
