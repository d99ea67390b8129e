/*
 * Binds eight views of CheatsIntroduceFragment, from the clickable root layout down to the
 * introduction text, by looking up each id in the source and casting it into the field named in
 * its description. unbind nulls the same eight fields. No click listeners are set here, because
 * the fragment attaches the root layout's listener itself in init.
 */
package com.bm.bestrong.view.course.searchresult;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class CheatsIntroduceFragment$$ViewBinder<T extends CheatsIntroduceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is missing, so the
    // layout has to contain all eight views.
    view = finder.findRequiredView(source, R.id.ll_cheat_root, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.ll_cheat_root, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_cheats, "field 'tvCheats'");
    target.tvCheats = finder.castView(view, R.id.tv_cheats, "field 'tvCheats'");
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these fields drops the fragment's references to its view tree once it is unbound.
    target.rootLayout = null;
    target.ivHead = null;
    target.rlHead = null;
    target.tvName = null;
    target.tvCheats = null;
    target.cardView = null;
    target.ivImage = null;
    target.tvIntroduce = null;
  }
}
