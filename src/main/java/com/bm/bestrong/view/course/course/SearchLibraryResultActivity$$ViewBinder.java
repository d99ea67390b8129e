/*
 * Binds the search result screen's four views by resource id into the activity's fields and sends
 * taps on the cancel view to onViewClicked through a debouncing listener. unbind clears the same
 * four fields. Each lookup goes through findRequiredView, so the layout must hold every one of
 * these ids.
 */
package com.bm.bestrong.view.course.course;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

public class SearchLibraryResultActivity$$ViewBinder<T extends SearchLibraryResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.viewStatus = view;
    view = finder.findRequiredView(source, R.id.tv_search_hint, "field 'tvSearchHint'");
    target.tvSearchHint = finder.castView(view, R.id.tv_search_hint, "field 'tvSearchHint'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // Routes the cancel tap to onViewClicked, which finishes the activity; the debouncing listener
    // drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ptr_result, "field 'ptrResult'");
    target.ptrResult = finder.castView(view, R.id.ptr_result, "field 'ptrResult'");
  }

  /**
   * Nulls every field that bind set, so the activity keeps no references to views after unbinding.
   */
  @Override public void unbind(T target) {
    target.viewStatus = null;
    target.tvSearchHint = null;
    target.tvCancel = null;
    target.ptrResult = null;
  }
}
