/*
 * Binds the topic header's views into a `HeaderViewHolder` and wires its two sort tabs. `source`
 * is the inflated header view, not the activity. `bind` finds each of ten ids, casts the view
 * where the field is typed, and stores it. `ll_selected` and `ll_new` get listeners that forward
 * to the holder's `onViewClicked`, and the holder calls back into the activity. `unbind` clears
 * those ten fields.
 */
package com.bm.bestrong.view.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class TopicDetailActivity$HeaderViewHolder$$ViewBinder<T extends TopicDetailActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` throws when the header layout lacks the id, and the quoted field name
    // appears in that error.
    view = finder.findRequiredView(source, R.id.iv_image_background, "field 'ivImageBackground'");
    target.ivImageBackground = (ImageView) finder.castView(view, R.id.iv_image_background, "field 'ivImageBackground'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = (LinearLayout) finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.tv_selected, "field 'tvSelected'");
    target.tvSelected = (TextView) finder.castView(view, R.id.tv_selected, "field 'tvSelected'");
    view = finder.findRequiredView(source, R.id.v_selected_line, "field 'vSelectedLine'");
    // `vSelectedLine` is a plain `View` field, so no cast is needed.
    target.vSelectedLine = view;
    view = finder.findRequiredView(source, R.id.tv_new, "field 'tvNew'");
    target.tvNew = (TextView) finder.castView(view, R.id.tv_new, "field 'tvNew'");
    view = finder.findRequiredView(source, R.id.tv_new_line, "field 'tvNewLine'");
    // `tvNewLine` is also held as a plain `View`, despite the `tv` prefix.
    target.tvNewLine = view;
    view = finder.findRequiredView(source, R.id.tv_topic_title, "field 'tvTopicTitle'");
    target.tvTopicTitle = (TextView) finder.castView(view, R.id.tv_topic_title, "field 'tvTopicTitle'");
    view = finder.findRequiredView(source, R.id.tv_join_num, "field 'tvJoinNum'");
    target.tvJoinNum = (TextView) finder.castView(view, R.id.tv_join_num, "field 'tvJoinNum'");
    view = finder.findRequiredView(source, R.id.tv_topic, "field 'tvTopic'");
    target.tvTopic = (TextView) finder.castView(view, R.id.tv_topic, "field 'tvTopic'");
    view = finder.findRequiredView(source, R.id.tv_topic_content, "field 'tvTopicContent'");
    target.tvTopicContent = (TextView) finder.castView(view, R.id.tv_topic_content, "field 'tvTopicContent'");
    // The two tab rows are click targets only and have no matching field.
    view = finder.findRequiredView(source, R.id.ll_selected, "method 'onViewClicked'");
    // Debouncing drops a second click that arrives before the first is handled, so a fast double
    // tap reloads the list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_new, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners set in `bind` stay attached after the fields are cleared.
    target.ivImageBackground = null;
    target.llTop = null;
    target.tvSelected = null;
    target.vSelectedLine = null;
    target.tvNew = null;
    target.tvNewLine = null;
    target.tvTopicTitle = null;
    target.tvJoinNum = null;
    target.tvTopic = null;
    target.tvTopicContent = null;
  }
}
