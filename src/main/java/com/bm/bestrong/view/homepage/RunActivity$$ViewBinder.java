/*
 * Connects RunActivity's layout to its fields. bind looks up each of twenty views by id in source,
 * casts it to the field's type and stores it on the target. For six of those views it also
 * attaches a click listener that calls a handler method on the target. unbind sets the same twenty
 * fields back to null. The finder decides how source is searched, and bind must have run before
 * the activity reads any bound field.
 */
package com.bm.bestrong.view.homepage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class RunActivity$$ViewBinder<T extends com.bm.bestrong.view.homepage.RunActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that quotes the description string when an id is absent.
   * A layout missing any of these ids therefore stops binding at that lookup, and the fields after
   * it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_data1, "field 'tvData1'");
    target.tvData1 = finder.castView(view, R.id.tv_data1, "field 'tvData1'");
    view = finder.findRequiredView(source, R.id.tv_target_tip, "field 'tvTargetTip'");
    target.tvTargetTip = finder.castView(view, R.id.tv_target_tip, "field 'tvTargetTip'");
    view = finder.findRequiredView(source, R.id.tv_target, "field 'tvTarget'");
    target.tvTarget = finder.castView(view, R.id.tv_target, "field 'tvTarget'");
    // The view object returned here is reused for the listener after castView, so the click
    // handler sits on the exact view stored in tvTargetSet.
    view = finder.findRequiredView(source, R.id.tv_target_set, "field 'tvTargetSet' and method 'showPopup'");
    target.tvTargetSet = finder.castView(view, R.id.tv_target_set, "field 'tvTargetSet'");
    // DebouncingOnClickListener drops a click that follows too closely on one just handled, so a
    // fast double tap opens the target popup once. The other five listeners below behave the same
    // way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showPopup();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.seekbar_progress, "field 'seekbarProgress'");
    target.seekbarProgress = finder.castView(view, R.id.seekbar_progress, "field 'seekbarProgress'");
    view = finder.findRequiredView(source, R.id.tv_km, "field 'tvKm'");
    target.tvKm = finder.castView(view, R.id.tv_km, "field 'tvKm'");
    view = finder.findRequiredView(source, R.id.tv_data2, "field 'tvData2'");
    target.tvData2 = finder.castView(view, R.id.tv_data2, "field 'tvData2'");
    view = finder.findRequiredView(source, R.id.tv_data3, "field 'tvData3'");
    target.tvData3 = finder.castView(view, R.id.tv_data3, "field 'tvData3'");
    // Clicks on ivRunGoto, ivRunFinish, ivLocation, tvGo and ivLock go to resume, stop, toTrace,
    // pauseOrStart and lockScreen respectively, and each ignores its view argument p0.
    view = finder.findRequiredView(source, R.id.iv_run_goto, "field 'ivRunGoto' and method 'resume'");
    target.ivRunGoto = finder.castView(view, R.id.iv_run_goto, "field 'ivRunGoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.resume();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_run_finish, "field 'ivRunFinish' and method 'stop'");
    target.ivRunFinish = finder.castView(view, R.id.iv_run_finish, "field 'ivRunFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.stop();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rego_finish, "field 'llRegoFinish'");
    target.llRegoFinish = finder.castView(view, R.id.ll_rego_finish, "field 'llRegoFinish'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'toTrace'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toTrace();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'pauseOrStart'");
    target.tvGo = finder.castView(view, R.id.tv_go, "field 'tvGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.pauseOrStart();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_lock, "field 'ivLock' and method 'lockScreen'");
    target.ivLock = finder.castView(view, R.id.iv_lock, "field 'ivLock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.lockScreen();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_start, "field 'llStart'");
    target.llStart = finder.castView(view, R.id.ll_start, "field 'llStart'");
    view = finder.findRequiredView(source, R.id.tv_unit1, "field 'tvUnit1'");
    target.tvUnit1 = finder.castView(view, R.id.tv_unit1, "field 'tvUnit1'");
    view = finder.findRequiredView(source, R.id.tv_unit2, "field 'tvUnit2'");
    target.tvUnit2 = finder.castView(view, R.id.tv_unit2, "field 'tvUnit2'");
    view = finder.findRequiredView(source, R.id.tv_unit3, "field 'tvUnit3'");
    target.tvUnit3 = finder.castView(view, R.id.tv_unit3, "field 'tvUnit3'");
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay on the views, and
   * each of them still holds the target it captured.
   */
  @Override public void unbind(T target) {
    target.nav = null;
    target.tvData1 = null;
    target.tvTargetTip = null;
    target.tvTarget = null;
    target.tvTargetSet = null;
    target.tvProgress = null;
    target.seekbarProgress = null;
    target.tvKm = null;
    target.tvData2 = null;
    target.tvData3 = null;
    target.ivRunGoto = null;
    target.ivRunFinish = null;
    target.llRegoFinish = null;
    target.ivLocation = null;
    target.tvGo = null;
    target.ivLock = null;
    target.llStart = null;
    target.tvUnit1 = null;
    target.tvUnit2 = null;
    target.tvUnit3 = null;
  }
}
