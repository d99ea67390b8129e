/*
 * Binds the filter screen's layout views into NewFilterActivity's fields and attaches debounced
 * click handlers that call goBack, onViewClicked, goCondition and goGem. The ButterKnife runtime
 * runs bind when the activity is bound, before the activity uses any of these fields, and runs
 * unbind to release them. The description strings are used only in the error message that
 * findRequiredView throws when an id is absent from the layout.
 */
package com.bm.bestrong.view.movementcircle;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class NewFilterActivity$$ViewBinder<T extends NewFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each clickable view is looked up once, stored in its field, and then given a listener, so
    // the field and the handler refer to the same view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'goBack'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_condition, "field 'tv_condition' and method 'goCondition'");
    target.tv_condition = finder.castView(view, R.id.tv_condition, "field 'tv_condition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goCondition();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gem, "field 'tv_gem' and method 'goGem'");
    target.tv_gem = finder.castView(view, R.id.tv_gem, "field 'tv_gem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goGem();
      }
    });
    // The pager and the status spacer are only stored in fields; no listener is attached here.
    view = finder.findRequiredView(source, R.id.view_page, "field 'view_page'");
    target.view_page = finder.castView(view, R.id.view_page, "field 'view_page'");
    view = finder.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.viewStatus = view;
  }

  /**
   * Only the fields are cleared; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.tv_confirm = null;
    target.tv_condition = null;
    target.tv_gem = null;
    target.view_page = null;
    target.viewStatus = null;
  }
}
