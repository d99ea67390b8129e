/*
 * Binds each view field of a RidingActivity to its view in the layout and attaches the click
 * handlers, then clears those fields on unbind. bind looks up each id with findRequiredView and
 * casts it into the matching field. Five of those views get a debouncing listener that calls one
 * activity method. unbind nulls the same thirteen fields. Every lookup is required, so a layout
 * that lacks any of these ids makes binding fail.
 */
package com.bm.bestrong.view.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class RidingActivity$$ViewBinder<T extends RidingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, and it must still hold the found view when
    // setOnClickListener runs right after the cast. The listener goes on this raw view, not on the
    // cast field.
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_km_text, "field 'tvKmText'");
    target.tvKmText = finder.castView(view, R.id.tv_km_text, "field 'tvKmText'");
    view = finder.findRequiredView(source, R.id.tv_km, "field 'tvKm'");
    target.tvKm = finder.castView(view, R.id.tv_km, "field 'tvKm'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_kcal, "field 'tvKcal'");
    target.tvKcal = finder.castView(view, R.id.tv_kcal, "field 'tvKcal'");
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this id.
    view = finder.findRequiredView(source, R.id.iv_run_goto, "field 'ivRunGoto' and method 'resume'");
    target.ivRunGoto = finder.castView(view, R.id.iv_run_goto, "field 'ivRunGoto'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not call resume twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resume();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_run_finish, "field 'ivRunFinish' and method 'stop'");
    target.ivRunFinish = finder.castView(view, R.id.iv_run_finish, "field 'ivRunFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stop();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rego_finish, "field 'llRegoFinish'");
    target.llRegoFinish = finder.castView(view, R.id.ll_rego_finish, "field 'llRegoFinish'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'toTrace'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTrace();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'pauseOrStart'");
    target.tvGo = finder.castView(view, R.id.tv_go, "field 'tvGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pauseOrStart();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_lock, "field 'ivLock' and method 'lockScreen'");
    target.ivLock = finder.castView(view, R.id.iv_lock, "field 'ivLock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lockScreen();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_start, "field 'llStart'");
    target.llStart = finder.castView(view, R.id.ll_start, "field 'llStart'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to the layout's views. The click
    // listeners set in bind stay attached to the views themselves.
    target.nav = null;
    target.tvDistance = null;
    target.tvKmText = null;
    target.tvKm = null;
    target.tvTime = null;
    target.tvKcal = null;
    target.ivRunGoto = null;
    target.ivRunFinish = null;
    target.llRegoFinish = null;
    target.ivLocation = null;
    target.tvGo = null;
    target.ivLock = null;
    target.llStart = null;
  }
}
