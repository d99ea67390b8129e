/*
 * Connects the activity's layout views to its nav, ptr and startChatView fields and sends taps on
 * tv_start_chat to onViewClicked. unbind clears the same three fields, so bind must run before any
 * of them is read.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

public class PersonalDetailActivity$$ViewBinder<T extends PersonalDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // each id here must exist in the activity layout.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ptr, "field 'ptr'");
    target.ptr = finder.castView(view, R.id.ptr, "field 'ptr'");
    view = finder.findRequiredView(source, R.id.tv_start_chat, "field 'startChatView' and method 'onViewClicked'");
    target.startChatView = finder.castView(view, R.id.tv_start_chat, "field 'startChatView'");
    // The debouncing listener filters rapid repeat taps, so one quick double tap opens a single
    // conversation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.nav = null;
    target.ptr = null;
    target.startChatView = null;
  }
}
