/*
 * Connects ExpenditureFragment's three filter labels and its list to views found in a given
 * source, and detaches them again. bind looks up each view by id and casts it into the matching
 * package-visible field. For the three labels it also installs a debouncing click listener that
 * forwards the clicked view to onViewClicked. unbind nulls the same four fields.
 */
package com.bm.bestrong.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class ExpenditureFragment$$ViewBinder<T extends com.bm.bestrong.view.mine.ExpenditureFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source; the description string only feeds
    // that error message.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // All three labels share one handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_train, "field 'tvTrain' and method 'onViewClicked'");
    target.tvTrain = finder.castView(view, R.id.tv_train, "field 'tvTrain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cheats, "field 'tvCheats' and method 'onViewClicked'");
    target.tvCheats = finder.castView(view, R.id.tv_cheats, "field 'tvCheats'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ls_list, "field 'lsList'");
    target.lsList = finder.castView(view, R.id.ls_list, "field 'lsList'");
  }

  @Override
  public void unbind(T target) {
    target.tvAll = null;
    target.tvTrain = null;
    target.tvCheats = null;
    target.lsList = null;
  }
}
