/*
 * Connects the appointment fragment's filter labels, pull-to-refresh list and empty panel to its
 * layout. It also routes taps on the four filter bars, the two add buttons and the mine icon to
 * the fragment's handler methods. All views are required, so a missing id stops bind with the
 * quoted field or method name. Clicks go through ButterKnife's debouncing listener, which ignores
 * further taps until a reset posted to the main thread has run.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class AppointmentFragment$$ViewBinder<T extends com.bm.bestrong.view.movementcircle.AppointmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The root row is kept as parent because the fragment anchors every filter dropdown to it.
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.ll_parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.ptr, "field 'ptr'");
    target.ptr = finder.castView(view, R.id.ptr, "field 'ptr'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    // The lookup description names the handler method rather than a field, so a missing filter bar
    // id reports onShowArea.
    view = finder.findRequiredView(source, R.id.ll_area, "method 'onShowArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowArea();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_type, "method 'onShowTypes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowTypes();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sex, "method 'onShowSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowSex();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay_type, "method 'onShowPayType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowPayType();
      }
    });
    // The empty-state text and the add icon both call the same addAppointments handler, so either
    // one starts the new-appointment flow.
    view = finder.findRequiredView(source, R.id.tv_appintment_empty, "method 'addAppointments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAppointments();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_appintment, "method 'addAppointments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAppointments();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mine, "method 'toMyAppointments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyAppointments();
      }
    });
  }

  /**
   * Only the seven fields are cleared. The click listeners set in bind stay on the views and still
   * reach the target through their closures.
   */
  @Override
  public void unbind(T target) {
    target.parent = null;
    target.tvArea = null;
    target.tvType = null;
    target.tvSex = null;
    target.tvPayType = null;
    target.ptr = null;
    target.llEmpty = null;
  }
}
