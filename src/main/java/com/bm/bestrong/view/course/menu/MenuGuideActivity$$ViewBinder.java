/*
 * Looks up each required view of a MenuGuideActivity by its resource id, casts it to the field's
 * type and stores it on the target, then routes clicks on the add-diet-record view to the target's
 * onViewClicked. bind needs a view hierarchy that holds every listed id, because each lookup is a
 * required one. unbind clears the same twelve fields so the activity no longer holds the views.
 * The text passed with each lookup names the field, and the method where there is one, for the
 * error raised when a view is missing or has the wrong type.
 */
package com.bm.bestrong.view.course.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.NoScrollingGridView;
import com.calmeto.views.NoScrollingListView;

public class MenuGuideActivity$$ViewBinder<T extends com.bm.bestrong.view.course.menu.MenuGuideActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous click listener below captures it; source is the object
   * the finder searches for the ids.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each castView must read the view just found before
    // the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_kcal, "field 'tvKcal'");
    target.tvKcal = finder.castView(view, R.id.tv_kcal, "field 'tvKcal'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.iv_level, "field 'ivLevel'");
    view = finder.findRequiredView(source, R.id.gv_food_type, "field 'gvFoodType'");
    target.gvFoodType = finder.castView(view, R.id.gv_food_type, "field 'gvFoodType'");
    view = finder.findRequiredView(source, R.id.rl_food_kcl_not_complete, "field 'rlFoodKclNotComplete'");
    target.rlFoodKclNotComplete = finder.castView(view, R.id.rl_food_kcl_not_complete, "field 'rlFoodKclNotComplete'");
    view = finder.findRequiredView(source, R.id.rl_food_kcl, "field 'rlFoodKcl'");
    target.rlFoodKcl = finder.castView(view, R.id.rl_food_kcl, "field 'rlFoodKcl'");
    view = finder.findRequiredView(source, R.id.ls_recommended_collocation, "field 'lsRecommendedCollocation'");
    target.lsRecommendedCollocation = finder.castView(view, R.id.ls_recommended_collocation, "field 'lsRecommendedCollocation'");
    view = finder.findRequiredView(source, R.id.ll_recommended_collocation_not_complete, "field 'llRecommendedCollocationNotComplete'");
    target.llRecommendedCollocationNotComplete = finder.castView(view, R.id.ll_recommended_collocation_not_complete, "field 'llRecommendedCollocationNotComplete'");
    view = finder.findRequiredView(source, R.id.rl_menu_guide_top_complete, "field 'rlMenuGuideTopComplete'");
    target.rlMenuGuideTopComplete = finder.castView(view, R.id.rl_menu_guide_top_complete, "field 'rlMenuGuideTopComplete'");
    view = finder.findRequiredView(source, R.id.rl_menu_guide_top_not_complete, "field 'rlMenuGuideTopNotComplete'");
    target.rlMenuGuideTopNotComplete = finder.castView(view, R.id.rl_menu_guide_top_not_complete, "field 'rlMenuGuideTopNotComplete'");
    // The description names both the field and the click method because this one view serves both.
    view = finder.findRequiredView(source, R.id.tv_add_diet_record, "field 'tvAddDietRecord' and method 'onViewClicked'");
    target.tvAddDietRecord = finder.castView(view, R.id.tv_add_diet_record, "field 'tvAddDietRecord'");
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Fields are nulled in the order they were bound; the click listener set in bind stays on the
   * view itself.
   */
  @Override public void unbind(T target) {
    target.nav = null;
    target.tvKcal = null;
    target.ivImage = null;
    target.ivLevel = null;
    target.gvFoodType = null;
    target.rlFoodKclNotComplete = null;
    target.rlFoodKcl = null;
    target.lsRecommendedCollocation = null;
    target.llRecommendedCollocationNotComplete = null;
    target.rlMenuGuideTopComplete = null;
    target.rlMenuGuideTopNotComplete = null;
    target.tvAddDietRecord = null;
  }
}
