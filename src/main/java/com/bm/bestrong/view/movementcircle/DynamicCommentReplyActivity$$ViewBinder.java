/*
 * Connects DynamicCommentReplyActivity's three view fields to the layout, and sends taps on the
 * reply view to the activity's onViewClicked. bind must run before the activity touches those
 * fields. unbind clears them again.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class DynamicCommentReplyActivity$$ViewBinder<T extends com.bm.bestrong.view.movementcircle.DynamicCommentReplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. findRequiredView fails if the layout lacks the id, and
    // castView converts the view to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ptr_reply, "field 'ptrReplys'");
    target.ptrReplys = finder.castView(view, R.id.ptr_reply, "field 'ptrReplys'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'replyView' and method 'onViewClicked'");
    target.replyView = finder.castView(view, R.id.tv_reply, "field 'replyView'");
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens the reply popup
    // only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.ptrReplys = null;
    target.replyView = null;
  }
}
