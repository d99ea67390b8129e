/*
 * Wires a NavBar's views to its fields. bind finds each required child by resource id in source,
 * casts it to the field's type and stores it on the target, and unbind later nulls the same
 * fields. The only click handler attached here is on the back layout, which forwards to
 * target.onClick().
 */
package com.bm.bestrong.widget.navi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class NavBar$$ViewBinder<T extends com.bm.bestrong.widget.navi.NavBar> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if its id is absent from source, and the quoted text names
   * the field and method in that error. So every id listed below must exist in the layout the bar
   * is built from.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'ivBackLayout' and method 'onClick'");
    target.ivBackLayout = finder.castView(view, R.id.ll_back, "field 'ivBackLayout'");
    // ButterKnife's debouncing wrapper ignores repeat clicks in quick succession, so rapid taps on
    // back do not call onClick over and over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBackView'");
    target.ivBackView = finder.castView(view, R.id.iv_back, "field 'ivBackView'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivCloseView'");
    target.ivCloseView = finder.castView(view, R.id.iv_close, "field 'ivCloseView'");
    view = finder.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText'");
    target.tvLeftText = finder.castView(view, R.id.tv_left_text, "field 'tvLeftText'");
    view = finder.findRequiredView(source, R.id.ll_back_with_text, "field 'backWithTextLayout'");
    target.backWithTextLayout = finder.castView(view, R.id.ll_back_with_text, "field 'backWithTextLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'");
    target.tvRightText = finder.castView(view, R.id.tv_right_text, "field 'tvRightText'");
    view = finder.findRequiredView(source, R.id.tv_to_right_left_text, "field 'tvToRightLeftText'");
    target.tvToRightLeftText = finder.castView(view, R.id.tv_to_right_left_text, "field 'tvToRightLeftText'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.ll_circle, "field 'llCircle'");
    target.llCircle = finder.castView(view, R.id.ll_circle, "field 'llCircle'");
    view = finder.findRequiredView(source, R.id.rl_nav_layout, "field 'naviLayout'");
    target.naviLayout = finder.castView(view, R.id.rl_nav_layout, "field 'naviLayout'");
    view = finder.findRequiredView(source, R.id.ll_circle_wrapper, "field 'llCircleWrapper'");
    target.llCircleWrapper = finder.castView(view, R.id.ll_circle_wrapper, "field 'llCircleWrapper'");
    view = finder.findRequiredView(source, R.id.tv_action_filter, "field 'tvActionFilter'");
    target.tvActionFilter = finder.castView(view, R.id.tv_action_filter, "field 'tvActionFilter'");
    // bubble is declared as a plain View, so it is stored directly without a castView call.
    view = finder.findRequiredView(source, R.id.bubble, "field 'bubble'");
    target.bubble = view;
  }

  /**
   * Clears exactly the fields bind set, so the target drops its view references. The click
   * listener attached in bind stays on the back layout view itself.
   */
  @Override public void unbind(T target) {
    target.ivBackLayout = null;
    target.ivBackView = null;
    target.ivCloseView = null;
    target.tvLeftText = null;
    target.backWithTextLayout = null;
    target.tvTitle = null;
    target.ivTitle = null;
    target.tvRightText = null;
    target.tvToRightLeftText = null;
    target.ivLeft = null;
    target.tvLocation = null;
    target.llCircle = null;
    target.naviLayout = null;
    target.llCircleWrapper = null;
    target.tvActionFilter = null;
    target.bubble = null;
  }
}
