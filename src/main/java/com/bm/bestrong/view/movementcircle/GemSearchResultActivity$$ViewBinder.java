/*
 * Binds the result screen's list, status-bar spacer and search field, and wires the search, clear
 * and cancel icons. Search and clear go to onViewClicked, which switches on the view id, and
 * cancel calls goCancel. Each lookup uses findRequiredView, so the layout must contain all six
 * ids. unbind nulls the three fields.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class GemSearchResultActivity$$ViewBinder<T extends GemSearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_seacher, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_seacher, "field 'listView'");
    view = finder.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.viewStatus = view;
    // The tv_search_hint view is cast to EditText here, so in the layout it must be an EditText or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.tv_search_hint, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.tv_search_hint, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search_delete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'goCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCancel();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.viewStatus = null;
    target.etSearch = null;
  }
}
