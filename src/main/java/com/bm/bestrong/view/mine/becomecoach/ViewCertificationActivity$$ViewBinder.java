/*
 * Looks up the certificate screen's nav bar, status text, four detail texts (name, sex, grade,
 * coach number), two certificate images, failure note and upload button by id in the source, casts
 * each to its field's type and stores it on the target. unbind clears the same ten fields.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class ViewCertificationActivity$$ViewBinder<T extends ViewCertificationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * null field that the certificate screen would later dereference.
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
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tvGrade'");
    target.tvGrade = finder.castView(view, R.id.tv_grade, "field 'tvGrade'");
    view = finder.findRequiredView(source, R.id.tv_coach_no, "field 'tvCoachNo'");
    target.tvCoachNo = finder.castView(view, R.id.tv_coach_no, "field 'tvCoachNo'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.iv_other_image, "field 'ivOtherImage'");
    target.ivOtherImage = finder.castView(view, R.id.iv_other_image, "field 'ivOtherImage'");
    view = finder.findRequiredView(source, R.id.tv_fail, "field 'tvFail'");
    target.tvFail = finder.castView(view, R.id.tv_fail, "field 'tvFail'");
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload'");
    target.tvUpload = finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
  }

  /**
   * Setting every field to null means the target no longer refers to any of the views once it is
   * unbound.
   */
  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvGrade = null;
    target.tvCoachNo = null;
    target.ivImage = null;
    target.ivOtherImage = null;
    target.tvFail = null;
    target.tvUpload = null;
  }
}
