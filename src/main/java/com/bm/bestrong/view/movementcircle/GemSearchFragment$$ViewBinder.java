/*
 * Binds the gym search fragment's layout views into its package-visible fields and sends clicks on
 * its two icons to onViewClicked, which switches on the view id. Every lookup uses
 * findRequiredView, so bind fails if the inflated layout lacks any id. unbind nulls the same four
 * fields so the fragment drops its view references.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class GemSearchFragment$$ViewBinder<T extends GemSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_seacher, "field 'et_seacher'");
    target.et_seacher = finder.castView(view, R.id.et_seacher, "field 'et_seacher'");
    view = finder.findRequiredView(source, R.id.tv_selected_gem, "field 'selectedView'");
    target.selectedView = finder.castView(view, R.id.tv_selected_gem, "field 'selectedView'");
    // This one view both fills deleteSelectedView and gets a click listener, so the description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.iv_delete_selected_gem, "field 'deleteSelectedView' and method 'onViewClicked'");
    target.deleteSelectedView = finder.castView(view, R.id.iv_delete_selected_gem, "field 'deleteSelectedView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_history, "field 'lv_seacher'");
    target.lv_seacher = finder.castView(view, R.id.lv_history, "field 'lv_seacher'");
    // The search icon has no field; it is looked up only to attach a listener, and
    // DebouncingOnClickListener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_seacher = null;
    target.selectedView = null;
    target.deleteSelectedView = null;
    target.lv_seacher = null;
  }
}
