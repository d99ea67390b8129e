/*
 * Connects NewDynamicActivity's view fields to its layout and routes its clicks. bind looks up
 * each required view by id in the source, casts it to the field's type and stores it on the
 * target. Eight of those views also get a click listener that forwards to the target's single
 * onViewClicked, which tells them apart by view id. unbind later sets the same nineteen fields
 * back to null.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class NewDynamicActivity$$ViewBinder<T extends com.bm.bestrong.view.movementcircle.NewDynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes this description when the layout lacks the
    // id. Every id bound here must therefore exist in the activity's layout; the quoted text only
    // feeds that error message.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    // castView converts the found view to the declared field type, reporting the same description
    // if the view in the layout has an incompatible class.
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.gv_album, "field 'gvAlbum'");
    target.gvAlbum = finder.castView(view, R.id.gv_album, "field 'gvAlbum'");
    // The description names both the field and the click method because this one lookup serves the
    // field assignment and the listener below.
    view = finder.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'onViewClicked'");
    target.ivAddImage = finder.castView(view, R.id.iv_add_image, "field 'ivAddImage'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens a picker or
    // screen once. doClick hands the clicked view on, and the activity switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_preview, "field 'videoPreviewView'");
    target.videoPreviewView = finder.castView(view, R.id.video_preview, "field 'videoPreviewView'");
    view = finder.findRequiredView(source, R.id.video_preview_frame, "field 'frameView' and method 'onViewClicked'");
    // frameView is declared as a plain View, so the found view is stored without a cast.
    target.frameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_topic, "field 'ivTopic' and method 'onViewClicked'");
    target.ivTopic = finder.castView(view, R.id.iv_topic, "field 'ivTopic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_aite, "field 'ivAite' and method 'onViewClicked'");
    target.ivAite = finder.castView(view, R.id.iv_aite, "field 'ivAite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_private, "field 'tvPrivate' and method 'onViewClicked'");
    target.tvPrivate = finder.castView(view, R.id.tv_private, "field 'tvPrivate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_level, "field 'llLevel' and method 'onViewClicked'");
    target.llLevel = finder.castView(view, R.id.ll_level, "field 'llLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = finder.castView(view, R.id.ll_location, "field 'llLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    // The layout id tv_address fills the field tvLocation; only the id matters for the lookup, the
    // field name is used in the error text.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_address, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_gym, "field 'tvGym'");
    target.tvGym = finder.castView(view, R.id.tv_gym, "field 'tvGym'");
    view = finder.findRequiredView(source, R.id.ll_gym, "field 'llGym' and method 'onViewClicked'");
    target.llGym = finder.castView(view, R.id.ll_gym, "field 'llGym'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_trace_summary, "field 'tvTraceSummary'");
    target.tvTraceSummary = finder.castView(view, R.id.tv_trace_summary, "field 'tvTraceSummary'");
    view = finder.findRequiredView(source, R.id.iv_trace, "field 'ivTrace'");
    target.ivTrace = finder.castView(view, R.id.iv_trace, "field 'ivTrace'");
    view = finder.findRequiredView(source, R.id.ll_trace, "field 'llTrace'");
    target.llTrace = finder.castView(view, R.id.ll_trace, "field 'llTrace'");
    view = finder.findRequiredView(source, R.id.v_trace_divider, "field 'vTraceDivider'");
    // vTraceDivider is also a plain View and has no click listener; it is only shown or hidden by
    // the activity.
    target.vTraceDivider = view;
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind so the activity no longer holds the views. The click
    // listeners attached in bind stay on the views themselves.
    target.nav = null;
    target.etContent = null;
    target.gvAlbum = null;
    target.ivAddImage = null;
    target.videoPreviewView = null;
    target.frameView = null;
    target.ivTopic = null;
    target.ivAite = null;
    target.tvPrivate = null;
    target.llLevel = null;
    target.llLocation = null;
    target.tvType = null;
    target.tvLocation = null;
    target.tvGym = null;
    target.llGym = null;
    target.tvTraceSummary = null;
    target.ivTrace = null;
    target.llTrace = null;
    target.vTraceDivider = null;
  }
}
