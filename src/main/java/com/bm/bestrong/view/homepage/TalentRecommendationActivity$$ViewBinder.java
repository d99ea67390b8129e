/*
 * ButterKnife view binder for TalentRecommendationActivity. bind finds each required view in the
 * source and stores the nav bar, the refresh grid, the search bar and the top anchor view in the
 * activity's fields. It also attaches debouncing click listeners that call onViewClicked for the
 * search bar and onAnotherBatch for the another-batch text. unbind nulls the four fields.
 */
package com.bm.bestrong.view.homepage;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

public class TalentRecommendationActivity$$ViewBinder<T extends com.bm.bestrong.view.homepage.TalentRecommendationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ptr_talent, "field 'ptrTalent'");
    target.ptrTalent = (PtrAutoLoadMoreLayout) finder.castView(view, R.id.ptr_talent, "field 'ptrTalent'");
    view = finder.findRequiredView(source, R.id.ll_search_layout, "field 'llSearchLayout' and method 'onViewClicked'");
    target.llSearchLayout = (LinearLayout) finder.castView(view, R.id.ll_search_layout, "field 'llSearchLayout'");
    // ButterKnife's debouncing listener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    // This view only gets a click handler and is not stored in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_another_batch, "method 'onAnotherBatch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnotherBatch();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.ptrTalent = null;
    target.llSearchLayout = null;
    target.vTop = null;
  }
}
