/*
 * Binds the nav bar and video player of SingleVideoPlayActivity by view id and clears both on
 * unbind.
 */
package com.bm.bestrong.view.course;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class SingleVideoPlayActivity$$ViewBinder<T extends SingleVideoPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is not in the layout; castView
    // then sets the field.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoPlayer'");
    target.videoPlayer = finder.castView(view, R.id.videoplayer, "field 'videoPlayer'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.videoPlayer = null;
  }
}
