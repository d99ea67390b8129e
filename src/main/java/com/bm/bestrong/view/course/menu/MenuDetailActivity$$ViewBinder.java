/*
 * Resolves the eight views MenuDetailActivity needs from the source and casts each to its field's
 * type. These are the navigation bar, the ingredient list, the cover image, the title, calorie,
 * time and hint texts, and the HTML content view. Each lookup is required, so a layout missing any
 * of these ids fails at bind time instead of leaving a field null. unbind nulls the same eight
 * fields.
 */
package com.bm.bestrong.view.course.menu;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.bm.bestrong.R;

public class MenuDetailActivity$$ViewBinder<T extends MenuDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.lv_material, "field 'lv_material'");
    target.lv_material = finder.castView(view, R.id.lv_material, "field 'lv_material'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    // The tvTitle field is bound to tv_detail_title, not to an id named after the field.
    view = finder.findRequiredView(source, R.id.tv_detail_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_detail_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_cal, "field 'tvCal'");
    target.tvCal = finder.castView(view, R.id.tv_cal, "field 'tvCal'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.web_content, "field 'webContent'");
    target.webContent = finder.castView(view, R.id.web_content, "field 'webContent'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.lv_material = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvCal = null;
    target.tvTime = null;
    target.tvHint = null;
    target.webContent = null;
  }
}
