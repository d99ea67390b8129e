/*
 * Connects PersonCenterActivity's view fields to the views in its layout and routes their clicks,
 * as a ButterKnife ViewBinder. bind finds each required view by id in source through the Finder
 * and casts it into the matching field of target. For twelve ids it also attaches a
 * DebouncingOnClickListener that forwards the tap to target.onViewClicked, so the activity's
 * single switch decides what each tap does. unbind later clears the sixteen fields on the same
 * target and leaves the listeners on the views.
 */
package com.bm.bestrong.view.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

/**
 * T is bounded by PersonCenterActivity so the binder can read and write the activity's fields
 * directly, which requires those fields not to be private.
 */
public class PersonCenterActivity$$ViewBinder<T extends com.bm.bestrong.view.mine.PersonCenterActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // The same local is reused for every lookup; each listener's own view parameter shadows it, so
    // the view forwarded to onViewClicked is always the one that was tapped.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error, so a layout missing any of these ids stops binding here instead of
    // leaving a null field behind.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_induce, "field 'tvInduce'");
    target.tvInduce = finder.castView(view, R.id.tv_induce, "field 'tvInduce'");
    // The description names both the field and the click method because this one view serves both
    // roles; castView is given only the field part.
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
    target.ivQrCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQrCode'");
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_person_info, "field 'llPersonInfo' and method 'onViewClicked'");
    target.llPersonInfo = finder.castView(view, R.id.ll_person_info, "field 'llPersonInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_body_info, "field 'tvBodyInfo' and method 'onViewClicked'");
    target.tvBodyInfo = finder.castView(view, R.id.tv_body_info, "field 'tvBodyInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_be_coach, "field 'tvBeCoach' and method 'onViewClicked'");
    target.tvBeCoach = finder.castView(view, R.id.tv_be_coach, "field 'tvBeCoach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coach_status, "field 'tvCoachStatus' and method 'onViewClicked'");
    target.tvCoachStatus = finder.castView(view, R.id.tv_coach_status, "field 'tvCoachStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onViewClicked'");
    target.tvGroup = finder.castView(view, R.id.tv_group, "field 'tvGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_active, "field 'tvActive' and method 'onViewClicked'");
    target.tvActive = finder.castView(view, R.id.tv_active, "field 'tvActive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'onViewClicked'");
    target.tvWallet = finder.castView(view, R.id.tv_wallet, "field 'tvWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onViewClicked'");
    target.tvSet = finder.castView(view, R.id.tv_set, "field 'tvSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // ivCoach is bound for display only and gets no click listener; the activity only toggles its
    // visibility.
    view = finder.findRequiredView(source, R.id.iv_coach, "field 'ivCoach'");
    target.ivCoach = finder.castView(view, R.id.iv_coach, "field 'ivCoach'");
    // This view has a click handler but no field, so nothing is cast or stored for it and unbind
    // has nothing to clear.
    view = finder.findRequiredView(source, R.id.tv_integral_mall, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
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
