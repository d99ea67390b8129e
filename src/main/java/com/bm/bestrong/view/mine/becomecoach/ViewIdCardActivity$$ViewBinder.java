/*
 * Looks up the ID-card screen's nav bar, status text, name, sex and card-number texts, the two
 * card-side images, the failure note and the upload button by id in the source, casts each to its
 * field's type and stores it on the target. unbind clears all nine fields.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class ViewIdCardActivity$$ViewBinder<T extends ViewIdCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks any of the nine ids fails here when binding
   * runs, not later when the screen first uses the missing view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard'");
    target.tvIdCard = finder.castView(view, R.id.tv_id_card, "field 'tvIdCard'");
    view = finder.findRequiredView(source, R.id.iv_person, "field 'ivPerson'");
    target.ivPerson = finder.castView(view, R.id.iv_person, "field 'ivPerson'");
    view = finder.findRequiredView(source, R.id.iv_emblem, "field 'ivEmblem'");
    target.ivEmblem = finder.castView(view, R.id.iv_emblem, "field 'ivEmblem'");
    view = finder.findRequiredView(source, R.id.tv_fail, "field 'tvFail'");
    target.tvFail = finder.castView(view, R.id.tv_fail, "field 'tvFail'");
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload'");
    target.tvUpload = finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
  }

  /**
   * Nulls every bound field so that the target keeps no reference to the views after it has been
   * unbound.
   */
  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvIdCard = null;
    target.ivPerson = null;
    target.ivEmblem = null;
    target.tvFail = null;
    target.tvUpload = null;
  }
}
