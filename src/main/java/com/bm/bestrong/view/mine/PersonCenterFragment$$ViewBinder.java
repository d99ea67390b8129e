/*
 * Connects the person-center fragment's fields to views in its layout and routes clicks on most of
 * them to one handler. bind looks up each required view by id in source, casts it to the field's
 * type and stores it on the target. For clickable views it then sets a debounced listener that
 * calls target.onViewClicked with the clicked view. unbind nulls the same sixteen fields that bind
 * set.
 */
package com.bm.bestrong.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

/**
 * Generic over T, so one binder serves PersonCenterFragment and any subclass, writing the fields
 * directly; Java therefore requires those fields to be non-private and visible from this package.
 */
public class PersonCenterFragment$$ViewBinder<T extends PersonCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each step looks the view up and then casts it, so a
    // missing id and a wrong view type fail separately, and the description string names the field
    // in the error.
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_induce, "field 'tvInduce'");
    target.tvInduce = finder.castView(view, R.id.tv_induce, "field 'tvInduce'");
    // The description names both the field and the method, so a missing iv_qr_code is reported
    // against both bindings.
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
    target.ivQrCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQrCode'");
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled, so a quick double tap calls onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same method and passes itself, so the handler can
        // tell them apart only through the passed view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_person_info, "field 'llPersonInfo' and method 'onViewClicked'");
    target.llPersonInfo = finder.castView(view, R.id.ll_person_info, "field 'llPersonInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_body_info, "field 'tvBodyInfo' and method 'onViewClicked'");
    target.tvBodyInfo = finder.castView(view, R.id.tv_body_info, "field 'tvBodyInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_be_coach, "field 'tvBeCoach' and method 'onViewClicked'");
    target.tvBeCoach = finder.castView(view, R.id.tv_be_coach, "field 'tvBeCoach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coach_status, "field 'tvCoachStatus' and method 'onViewClicked'");
    target.tvCoachStatus = finder.castView(view, R.id.tv_coach_status, "field 'tvCoachStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onViewClicked'");
    target.tvGroup = finder.castView(view, R.id.tv_group, "field 'tvGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_active, "field 'tvActive' and method 'onViewClicked'");
    target.tvActive = finder.castView(view, R.id.tv_active, "field 'tvActive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'onViewClicked'");
    target.tvWallet = finder.castView(view, R.id.tv_wallet, "field 'tvWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onViewClicked'");
    target.tvSet = finder.castView(view, R.id.tv_set, "field 'tvSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_coach gets a field but no listener, so tapping it does not reach onViewClicked through
    // this binder.
    view = finder.findRequiredView(source, R.id.iv_coach, "field 'ivCoach'");
    target.ivCoach = finder.castView(view, R.id.iv_coach, "field 'ivCoach'");
    // tv_integral_mall gets a click handler but no field. The fragment cannot reach this view
    // through a field, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_integral_mall, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared; the listeners set in bind stay on their views and still
    // hold the target.
    target.nav = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvInduce = null;
    target.ivQrCode = null;
    target.llPersonInfo = null;
    target.tvBodyInfo = null;
    target.tvBeCoach = null;
    target.tvCoachStatus = null;
    target.tvGroup = null;
    target.tvShare = null;
    target.tvActive = null;
    target.tvCollect = null;
    target.tvWallet = null;
    target.tvSet = null;
    target.ivCoach = null;
  }
}
