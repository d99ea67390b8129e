/*
 * Binds the six views that AddProjectActivity declares with @Bind. bind looks up each id in the
 * source and casts the view into the matching field, and the finder reports any required view that
 * is absent. unbind nulls the same six fields.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class AddProjectActivity$$ViewBinder<T extends com.bm.bestrong.view.movementcircle.AddProjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each message string names the field, so an
    // error raised by the finder says which binding failed.
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.lv_project, "field 'lv_project'");
    target.lv_project = finder.castView(view, R.id.lv_project, "field 'lv_project'");
    view = finder.findRequiredView(source, R.id.et_seacher, "field 'etSearcher'");
    target.etSearcher = finder.castView(view, R.id.et_seacher, "field 'etSearcher'");
    view = finder.findRequiredView(source, R.id.iv_canecl, "field 'ivCancle'");
    target.ivCancle = finder.castView(view, R.id.iv_canecl, "field 'ivCancle'");
    view = finder.findRequiredView(source, R.id.ls_list, "field 'lsList'");
    target.lsList = finder.castView(view, R.id.ls_list, "field 'lsList'");
    view = finder.findRequiredView(source, R.id.ll_sort, "field 'llSort'");
    target.llSort = finder.castView(view, R.id.ll_sort, "field 'llSort'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.lv_project = null;
    target.etSearcher = null;
    target.ivCancle = null;
    target.lsList = null;
    target.llSort = null;
  }
}
