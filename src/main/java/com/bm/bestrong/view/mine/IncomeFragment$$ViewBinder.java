/*
 * Connects IncomeFragment to its layout. bind looks up each view by id in the source and casts it
 * into the matching field of the target. For the four tab labels it also installs a click listener
 * that passes the clicked view to target.onViewClicked, so one handler can tell the tabs apart by
 * id. unbind only clears the five field references and leaves the listeners on the views. bind has
 * to run before the fragment uses any of these fields.
 */
package com.bm.bestrong.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.calmeto.views.NoScrollingListView;

public class IncomeFragment$$ViewBinder<T extends IncomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a renamed
    // id shows up here instead of as a later null field.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    // DebouncingOnClickListener drops quick repeat taps, and all four tabs forward to the same
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_train, "field 'tvTrain' and method 'onViewClicked'");
    target.tvTrain = finder.castView(view, R.id.tv_train, "field 'tvTrain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cheats, "field 'tvCheats' and method 'onViewClicked'");
    target.tvCheats = finder.castView(view, R.id.tv_cheats, "field 'tvCheats'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ls_list, "field 'lsList'");
    target.lsList = finder.castView(view, R.id.ls_list, "field 'lsList'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the views and their click listeners are left as
    // they are.
    target.tvAll = null;
    target.tvTrain = null;
    target.tvCheats = null;
    target.tvRecharge = null;
    target.lsList = null;
  }
}
