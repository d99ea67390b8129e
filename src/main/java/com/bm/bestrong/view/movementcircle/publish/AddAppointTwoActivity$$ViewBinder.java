/*
 * Wires AddAppointTwoActivity to its layout. bind looks up each id in source through the Finder
 * and casts the view into the matching field of target. For eight of the views it also attaches a
 * debounced click listener that calls the activity's handler. unbind sets the twelve view fields
 * back to null. The fields and handler methods must exist on the activity with compatible types,
 * because they are assigned and called directly. btn_see_rule gets only a listener and no field,
 * so unbind has nothing to clear for it.
 */
package com.bm.bestrong.view.movementcircle.publish;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class AddAppointTwoActivity$$ViewBinder<T extends AddAppointTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener below applies to the view
    // found just above it; moving a lookup without its listener breaks that pairing.
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from source, so
    // every id bound here must be present in the layout.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    // The debounced listener lets a quick double tap run onType only once, so the type page is not
    // started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType();
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onChooseStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseStartTime();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onChooseEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseEndTime();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onChooseAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType'");
    target.llPayType = finder.castView(view, R.id.ll_pay_type, "field 'llPayType'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney' and method 'onInputMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputMoney();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_payment, "field 'llPayment'");
    target.llPayment = finder.castView(view, R.id.ll_payment, "field 'llPayment'");
    view = finder.findRequiredView(source, R.id.iv_checkbox, "field 'checkboxView' and method 'onCheckBoxClick'");
    target.checkboxView = finder.castView(view, R.id.iv_checkbox, "field 'checkboxView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // This view is only looked up to attach the listener; no field receives it.
    view = finder.findRequiredView(source, R.id.btn_see_rule, "method 'OnSeeRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSeeRule();
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tvType = null;
    target.etName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvAddress = null;
    target.etNumber = null;
    target.llPayType = null;
    target.tvPayMoney = null;
    target.llPayment = null;
    target.checkboxView = null;
    target.btnNext = null;
  }
}
