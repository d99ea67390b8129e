/*
 * Wires FoodClassificationDetailActivity's ten view fields to views looked up in a given source
 * and clears them again. bind fetches each view by id and casts it into the field of the same
 * name; only tv_see_select also gets a click listener. unbind sets every one of those fields back
 * to null, so it must name the same fields that bind fills.
 */
package com.bm.bestrong.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class FoodClassificationDetailActivity$$ViewBinder<T extends com.bm.bestrong.view.mine.FoodClassificationDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws when its id is absent, so the layout must contain all ten ids. The text
    // argument only names the field in that error.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.gv_classification_detail, "field 'gvClassificationDetail'");
    target.gvClassificationDetail = finder.castView(view, R.id.gv_classification_detail, "field 'gvClassificationDetail'");
    view = finder.findRequiredView(source, R.id.tv_has_choose, "field 'tvHasChoose'");
    target.tvHasChoose = finder.castView(view, R.id.tv_has_choose, "field 'tvHasChoose'");
    view = finder.findRequiredView(source, R.id.tv_see_select, "field 'tvSeeSelect' and method 'onViewClicked'");
    target.tvSeeSelect = finder.castView(view, R.id.tv_see_select, "field 'tvSeeSelect'");
    // The debouncing listener drops rapid repeat taps. The tapped view is discarded because
    // onViewClicked takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.iv_food_icon, "field 'ivFoodIcon'");
    target.ivFoodIcon = finder.castView(view, R.id.iv_food_icon, "field 'ivFoodIcon'");
    view = finder.findRequiredView(source, R.id.tv_text1, "field 'tvText1'");
    target.tvText1 = finder.castView(view, R.id.tv_text1, "field 'tvText1'");
    view = finder.findRequiredView(source, R.id.tv_text2, "field 'tvText2'");
    target.tvText2 = finder.castView(view, R.id.tv_text2, "field 'tvText2'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views be collected once they are no longer in use; reading a
    // field afterwards yields null.
    target.nav = null;
    target.gvClassificationDetail = null;
    target.tvHasChoose = null;
    target.tvSeeSelect = null;
    target.etSearch = null;
    target.tvNum = null;
    target.ivFoodIcon = null;
    target.tvText1 = null;
    target.tvText2 = null;
    target.ivSearch = null;
  }
}
