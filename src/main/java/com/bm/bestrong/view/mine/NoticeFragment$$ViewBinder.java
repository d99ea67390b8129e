/*
 * Finds the pull-to-refresh notice list and the empty-state text by id and assigns them to the
 * fragment's fields. Both views are required, so bind fails if either id is missing, and unbind
 * clears both fields.
 */
package com.bm.bestrong.view.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class NoticeFragment$$ViewBinder<T extends com.bm.bestrong.view.mine.NoticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_notice_list, "field 'ptr'");
    target.ptr = finder.castView(view, R.id.ptr_notice_list, "field 'ptr'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.ptr = null;
    target.tvEmpty = null;
  }
}
