/*
 * Connects the video preview activity to its layout. bind looks up the video view, the loading bar
 * and the play icon by id and assigns them to the activity's fields. It also attaches a click
 * listener to the preview frame that forwards each tap to onViewClicked. unbind clears the three
 * fields.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class VideoPreviewActivity$$ViewBinder<T extends VideoPreviewActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_preview, "field 'videoPreviewView'");
    target.videoPreviewView = finder.castView(view, R.id.video_preview, "field 'videoPreviewView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.loading, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'palyView'");
    target.palyView = finder.castView(view, R.id.iv_play, "field 'palyView'");
    // The frame has no field of its own; it is looked up only to receive the click handler.
    view = finder.findRequiredView(source, R.id.video_preview_frame, "method 'onViewClicked'");
    // The debouncing listener ignores rapid repeated taps, so a quick double tap does not pause
    // and then resume at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.videoPreviewView = null;
    target.progressBar = null;
    target.palyView = null;
  }
}
