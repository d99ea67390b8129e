/*
 * Binds the topic detail screen's views into the activity's fields and routes three clicks to the
 * activity. `bind` looks up each id in `source`, casts the view to the field's type and stores it.
 * `tv_join_topic`, `ll_selected1` and `ll_new1` each get a listener that forwards to
 * `target.onViewClicked`, which switches on the view id. `unbind` clears the same eight fields, so
 * `bind` must run before the activity touches any of them.
 */
package com.bm.bestrong.view.homepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

public class TopicDetailActivity$$ViewBinder<T extends TopicDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` throws if the id is absent from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ll_tip, "field 'llTip'");
    target.llTip = (LinearLayout) finder.castView(view, R.id.ll_tip, "field 'llTip'");
    view = finder.findRequiredView(source, R.id.tv_selected1, "field 'tvSelected1'");
    target.tvSelected1 = (TextView) finder.castView(view, R.id.tv_selected1, "field 'tvSelected1'");
    view = finder.findRequiredView(source, R.id.v_selected_line1, "field 'vSelectedLine1'");
    // The field is a plain `View`, so no cast is needed.
    target.vSelectedLine1 = view;
    view = finder.findRequiredView(source, R.id.tv_new1, "field 'tvNew1'");
    target.tvNew1 = (TextView) finder.castView(view, R.id.tv_new1, "field 'tvNew1'");
    view = finder.findRequiredView(source, R.id.tv_new_line1, "field 'tvNewLine1'");
    target.tvNewLine1 = view;
    view = finder.findRequiredView(source, R.id.ptr_topic_circle, "field 'ptrTopicCircle'");
    target.ptrTopicCircle = (PtrAutoLoadMoreLayout) finder.castView(view, R.id.ptr_topic_circle, "field 'ptrTopicCircle'");
    // This view is both stored in a field and given a listener, so the description names both
    // uses.
    view = finder.findRequiredView(source, R.id.tv_join_topic, "field 'tvJoinTopic' and method 'onViewClicked'");
    target.tvJoinTopic = (TextView) finder.castView(view, R.id.tv_join_topic, "field 'tvJoinTopic'");
    // The debouncing listener drops clicks that arrive before the previous click has been posted
    // back, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two rows have no field; they only need a listener.
    view = finder.findRequiredView(source, R.id.ll_selected1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_new1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.nav = null;
    target.llTip = null;
    target.tvSelected1 = null;
    target.vSelectedLine1 = null;
    target.tvNew1 = null;
    target.tvNewLine1 = null;
    target.ptrTopicCircle = null;
    target.tvJoinTopic = null;
  }
}
