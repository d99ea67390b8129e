/*
 * Butter Knife binder for the message center. It finds the tab strip, unread marker, view pager,
 * back button and status-bar spacer by id and assigns them to the activity's fields. On unbind it
 * sets all five back to null.
 */
package com.bm.bestrong.view.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sl_tab, "field 'slTab'");
    target.slTab = finder.castView(view, R.id.sl_tab, "field 'slTab'");
    view = finder.findRequiredView(source, R.id.iv_is_new, "field 'unReadView'");
    target.unReadView = finder.castView(view, R.id.iv_is_new, "field 'unReadView'");
    view = finder.findRequiredView(source, R.id.course_viewpager, "field 'courseViewpager'");
    target.courseViewpager = finder.castView(view, R.id.course_viewpager, "field 'courseViewpager'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The back button's clicks go through a debouncing listener into onViewClicked, so a quick
    // repeated tap does not fire it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    // The status spacer is a plain View, so it is assigned without a cast.
    target.viewStatus = view;
  }

  @Override public void unbind(T target) {
    target.slTab = null;
    target.unReadView = null;
    target.courseViewpager = null;
    target.ivBack = null;
    target.viewStatus = null;
  }
}
