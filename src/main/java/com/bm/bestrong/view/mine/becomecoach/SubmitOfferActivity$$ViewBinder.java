/*
 * Binds the offer-letter screen's views to SubmitOfferActivity. Each id is looked up and cast into
 * its field, and the photo row and the upload button get debounced listeners that call
 * onViewClicked and upload. unbind clears the four fields.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class SubmitOfferActivity$$ViewBinder<T extends SubmitOfferActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    // The field name differs from the id: R.id.iv_appointment_letter is stored in ivPhoto. If the
    // lookup fails, the quoted string reports the field name.
    view = finder.findRequiredView(source, R.id.iv_appointment_letter, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_appointment_letter, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.ll_appointment_letter, "field 'llAppointmentLetter' and method 'onViewClicked'");
    target.llAppointmentLetter = finder.castView(view, R.id.ll_appointment_letter, "field 'llAppointmentLetter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'upload'");
    target.tvUpload = finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.ivPhoto = null;
    target.llAppointmentLetter = null;
    target.tvUpload = null;
  }
}
