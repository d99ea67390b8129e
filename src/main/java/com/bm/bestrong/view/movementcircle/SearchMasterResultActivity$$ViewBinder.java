/*
 * Binds the search result screen's views to SearchMasterResultActivity. Each id is looked up as a
 * required view, cast to its field's type and assigned. Cancel gets a click listener that calls
 * onViewClicked, and the delete icon gets one that calls onDeleteClicked. unbind sets the five
 * bound fields back to null.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class SearchMasterResultActivity$$ViewBinder<T extends SearchMasterResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.viewStatus = view;
    view = finder.findRequiredView(source, R.id.tv_search_hint, "field 'tvSearchHint'");
    target.tvSearchHint = finder.castView(view, R.id.tv_search_hint, "field 'tvSearchHint'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ptr_result, "field 'ptrResult'");
    target.ptrResult = finder.castView(view, R.id.ptr_result, "field 'ptrResult'");
    view = finder.findRequiredView(source, R.id.tv_result_empty, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.tv_result_empty, "field 'emptyView'");
    // The delete icon is looked up only to attach its listener. No field receives it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_search_delete, "method 'onDeleteClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.viewStatus = null;
    target.tvSearchHint = null;
    target.tvCancel = null;
    target.ptrResult = null;
    target.emptyView = null;
  }
}
