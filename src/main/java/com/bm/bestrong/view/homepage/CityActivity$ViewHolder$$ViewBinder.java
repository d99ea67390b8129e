/*
 * Binds the header ViewHolder of CityActivity. It finds the location text, the delete icon and the
 * history grid by id, and routes clicks on the first two to the holder's onCurrentLocation and
 * onHistoryClear. unbind clears only the three field references; the click listeners stay attached
 * to the views.
 */
package com.bm.bestrong.view.homepage;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class CityActivity$ViewHolder$$ViewBinder<T extends CityActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_current_location, "field 'tvLocation' and method 'onCurrentLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_current_location, "field 'tvLocation'");
    // DebouncingOnClickListener collapses rapid repeated taps into one call before forwarding to
    // the holder's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCurrentLocation();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onHistoryClear'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHistoryClear();
      }
    });
    view = finder.findRequiredView(source, R.id.gv_history, "field 'gvHistory'");
    target.gvHistory = finder.castView(view, R.id.gv_history, "field 'gvHistory'");
  }

  @Override public void unbind(T target) {
    target.tvLocation = null;
    target.ivDelete = null;
    target.gvHistory = null;
  }
}
