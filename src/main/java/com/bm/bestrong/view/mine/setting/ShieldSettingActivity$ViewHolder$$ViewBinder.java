/*
 * Binds the list header holder of ShieldSettingActivity. Its two text views are looked up and cast
 * into its fields, and the add-people row gets a click listener that calls onViewClicked. unbind
 * nulls only the two fields and leaves the listener on the row.
 */
package com.bm.bestrong.view.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class ShieldSettingActivity$ViewHolder$$ViewBinder<T extends ShieldSettingActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_empty_title, "field 'tvEmptyTitle'");
    target.tvEmptyTitle = (TextView) finder.castView(view, R.id.tv_empty_title, "field 'tvEmptyTitle'");
    view = finder.findRequiredView(source, R.id.tv_list_title, "field 'tvListTitle'");
    target.tvListTitle = (TextView) finder.castView(view, R.id.tv_list_title, "field 'tvListTitle'");
    // The row is looked up only to attach the listener; the holder has no field for it.
    view = finder.findRequiredView(source, R.id.ll_add_shield_people, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks that follow closely on one it has just handled, so
    // a quick double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvEmptyTitle = null;
    target.tvListTitle = null;
  }
}
