/*
 * Binds SearchCollectionActivity's status spacer, history tag layout and search field by id. It
 * also points both the cancel and the delete views at the single onViewClicked method. unbind
 * clears the three fields.
 */
package com.bm.bestrong.view.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.TagLayout;

public class SearchCollectionActivity$$ViewBinder<T extends SearchCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    // The spacer is kept as a plain View, so no cast is needed.
    target.viewStatus = view;
    view = finder.findRequiredView(source, R.id.tv_tag_history, "field 'tvTagHistory'");
    target.tvTagHistory = finder.castView(view, R.id.tv_tag_history, "field 'tvTagHistory'");
    view = finder.findRequiredView(source, R.id.tv_search_hint, "field 'tvSearchHint'");
    target.tvSearchHint = finder.castView(view, R.id.tv_search_hint, "field 'tvSearchHint'");
    // Both clickable views pass themselves to onViewClicked, which tells them apart by id. They
    // are not stored as fields, so unbind leaves them alone.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewStatus = null;
    target.tvTagHistory = null;
    target.tvSearchHint = null;
  }
}
