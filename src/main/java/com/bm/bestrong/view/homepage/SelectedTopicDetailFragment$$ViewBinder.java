/*
 * Binds the pull-to-refresh list container of the selected-topic layout to
 * SelectedTopicDetailFragment's ptrTopicList, failing with the field name if the id is absent, and
 * clears it on unbind.
 */
package com.bm.bestrong.view.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

public class SelectedTopicDetailFragment$$ViewBinder<T extends SelectedTopicDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_topic_list, "field 'ptrTopicList'");
    target.ptrTopicList = finder.castView(view, R.id.ptr_topic_list, "field 'ptrTopicList'");
  }

  @Override public void unbind(T target) {
    target.ptrTopicList = null;
  }
}
