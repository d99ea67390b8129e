/*
 * Looks up the item screen's nav bar, name text, status text, image, upload button and delete
 * button by id in the source, casts each to its field's type and stores it on the target. Every
 * lookup is required, so a missing id fails at bind time. unbind clears all six fields.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class ViewHealthItemActivity$$ViewBinder<T extends ViewHealthItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'");
    target.ivItem = finder.castView(view, R.id.iv_item, "field 'ivItem'");
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload'");
    target.tvUpload = finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
  }

  /**
   * Clears the six view fields so the target stops holding them once it is unbound.
   */
  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tvName = null;
    target.tvStatus = null;
    target.ivItem = null;
    target.tvUpload = null;
    target.tvDelete = null;
  }
}
