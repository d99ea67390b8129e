/*
 * Looks up each view that AddFoodActivity's @Bind fields name in the given source, casts it to the
 * field's type and stores it on the target, so those fields are non-null once bind returns. The
 * one view that also has an @OnClick method gets a click listener that forwards to onViewClicked.
 * unbind nulls the same ten fields so the activity stops holding the views. The two methods must
 * mirror each other, so a field added to one belongs in the other.
 */
package com.bm.bestrong.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class AddFoodActivity$$ViewBinder<T extends com.bm.bestrong.view.mine.AddFoodActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. Each findRequiredView fails with the quoted description if the id
    // is absent from the layout, so a missing view stops binding at that point.
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ls_classification, "field 'LsClassification'");
    target.LsClassification = finder.castView(view, R.id.ls_classification, "field 'LsClassification'");
    view = finder.findRequiredView(source, R.id.tv_has_choose, "field 'tvHasChoose'");
    target.tvHasChoose = finder.castView(view, R.id.tv_has_choose, "field 'tvHasChoose'");
    // The description names both the field and the click method, so a failure message points at
    // both.
    view = finder.findRequiredView(source, R.id.tv_see_select, "field 'tvSeeSelect' and method 'onViewClicked'");
    target.tvSeeSelect = finder.castView(view, R.id.tv_see_select, "field 'tvSeeSelect'");
    // The debouncing listener filters out near-simultaneous repeat clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_food_icon, "field 'ivFoodIcon'");
    target.ivFoodIcon = finder.castView(view, R.id.iv_food_icon, "field 'ivFoodIcon'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_text1, "field 'tvText1'");
    target.tvText1 = finder.castView(view, R.id.tv_text1, "field 'tvText1'");
    view = finder.findRequiredView(source, R.id.tv_text2, "field 'tvText2'");
    target.tvText2 = finder.castView(view, R.id.tv_text2, "field 'tvText2'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.LsClassification = null;
    target.tvHasChoose = null;
    target.tvSeeSelect = null;
    target.etSearch = null;
    target.ivFoodIcon = null;
    target.tvNum = null;
    target.tvText1 = null;
    target.tvText2 = null;
    target.ivSearch = null;
  }
}
