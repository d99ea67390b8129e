/*
 * Wires the detail screen's views to the fields of an ActionDetailActivity and routes their clicks
 * to it. bind looks up each view by id under the given source, casts it to the field's type and
 * stores it on the target. Five of the views also get a click listener, and each of those forwards
 * to the same onViewClicked method. unbind clears every field that bind filled in.
 */
package com.bm.bestrong.view.course.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jzvd.JZVideoPlayerStandard;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.ConfiguredWebView;

/**
 * ButterKnife binder for ActionDetailActivity, created and invoked by the ButterKnife runtime
 * rather than by hand.
 */
public class ActionDetailActivity$$ViewBinder<T extends ActionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, using the quoted description
    // in its message, so a layout missing any of these views fails at bind time.
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'jzVideoPlayerStandard'");
    target.jzVideoPlayerStandard = finder.castView(view, R.id.videoplayer, "field 'jzVideoPlayerStandard'");
    view = finder.findRequiredView(source, R.id.tv_action_name, "field 'tvActionName'");
    target.tvActionName = finder.castView(view, R.id.tv_action_name, "field 'tvActionName'");
    // The description names both the field and the handler because this view feeds both, which
    // makes a lookup failure point at each use.
    view = finder.findRequiredView(source, R.id.iv_action_collect, "field 'ivActionCollect' and method 'onViewClicked'");
    target.ivActionCollect = finder.castView(view, R.id.iv_action_collect, "field 'ivActionCollect'");
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // so a double tap cannot trigger two collect or navigation requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_action_share, "field 'ivActionShare' and method 'onViewClicked'");
    target.ivActionShare = finder.castView(view, R.id.iv_action_share, "field 'ivActionShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_current_page, "field 'tvCurrentPage'");
    target.tvCurrentPage = finder.castView(view, R.id.tv_current_page, "field 'tvCurrentPage'");
    view = finder.findRequiredView(source, R.id.tv_total_page, "field 'tvTotalPage'");
    target.tvTotalPage = finder.castView(view, R.id.tv_total_page, "field 'tvTotalPage'");
    view = finder.findRequiredView(source, R.id.tv_next_action_name, "field 'tvNextActionName' and method 'onViewClicked'");
    target.tvNextActionName = finder.castView(view, R.id.tv_next_action_name, "field 'tvNextActionName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.viewStatus = view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.web_content, "field 'webContent'");
    target.webContent = finder.castView(view, R.id.web_content, "field 'webContent'");
    view = finder.findRequiredView(source, R.id.tv_last_name, "field 'tvLastName' and method 'onViewClicked'");
    target.tvLastName = finder.castView(view, R.id.tv_last_name, "field 'tvLastName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are dropped here; the click listeners set in bind stay attached to
   * the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.jzVideoPlayerStandard = null;
    target.tvActionName = null;
    target.ivActionCollect = null;
    target.ivActionShare = null;
    target.tvCurrentPage = null;
    target.tvTotalPage = null;
    target.tvNextActionName = null;
    target.viewStatus = null;
    target.ivBack = null;
    target.webContent = null;
    target.tvLastName = null;
  }
}
