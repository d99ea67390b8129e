/*
 * Connects the activity's annotated fields and click handlers to views found in the inflated
 * layout. bind resolves each view by id and assigns or wires it, and unbind clears the four field
 * references afterward.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class SubmitHealthItemActivity$$ViewBinder<T extends SubmitHealthItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'");
    target.ivItem = finder.castView(view, R.id.iv_item, "field 'ivItem'");
    // The description string names both the field and the handler, so a failed lookup reports both
    // uses of this view.
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'upload'");
    target.tvUpload = finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.upload();
      }
    });
    // Only a click handler is attached here. The work-card container has no field on the target,
    // so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_work_card, "method 'showDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showDialog();
      }
    });
  }

  @Override public void unbind(T target) {
    target.nav = null;
    target.tvName = null;
    target.ivItem = null;
    target.tvUpload = null;
  }
}
