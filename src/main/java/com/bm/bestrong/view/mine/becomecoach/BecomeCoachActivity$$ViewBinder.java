/*
 * Connects BecomeCoachActivity to its layout. bind looks up each required view in source and
 * stores fourteen of them in the activity's fields. It also routes taps on the submit text and on
 * the eight row containers to the activity's single onViewClicked handler. The row containers get
 * listeners but are never stored, so unbind only clears the fourteen fields. bind must run after
 * the layout exists, because every lookup is required.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

/**
 * Works for any subclass of BecomeCoachActivity, because T only needs the package-visible fields
 * and the onViewClicked method declared there.
 */
public class BecomeCoachActivity$$ViewBinder<T extends BecomeCoachActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with its description string,
    // which names the field or method, when the id is absent. castView uses the same text when the
    // view has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    // The submit text is stored and also given the shared handler. onViewClicked has no case for
    // tv_submit, so this listener does nothing until renderCoachExamineStatus replaces it with its
    // own.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // The debouncing listener ignores a further click until its re-enable step has been posted
    // back, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_id_card, "field 'ivIdCard'");
    target.ivIdCard = finder.castView(view, R.id.iv_id_card, "field 'ivIdCard'");
    view = finder.findRequiredView(source, R.id.iv_coaching_qualification, "field 'ivCoachingQualification'");
    target.ivCoachingQualification = finder.castView(view, R.id.iv_coaching_qualification, "field 'ivCoachingQualification'");
    view = finder.findRequiredView(source, R.id.iv_gym_address, "field 'ivGymAddress'");
    target.ivGymAddress = finder.castView(view, R.id.iv_gym_address, "field 'ivGymAddress'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.iv_appointment_letter, "field 'ivAppointmentLetter'");
    target.ivAppointmentLetter = finder.castView(view, R.id.iv_appointment_letter, "field 'ivAppointmentLetter'");
    view = finder.findRequiredView(source, R.id.iv_work_card, "field 'ivWorkCard'");
    target.ivWorkCard = finder.castView(view, R.id.iv_work_card, "field 'ivWorkCard'");
    view = finder.findRequiredView(source, R.id.iv_sport_event, "field 'ivSportEvent'");
    target.ivSportEvent = finder.castView(view, R.id.iv_sport_event, "field 'ivSportEvent'");
    view = finder.findRequiredView(source, R.id.iv_fitness_project, "field 'ivFitnessProject'");
    target.ivFitnessProject = finder.castView(view, R.id.iv_fitness_project, "field 'ivFitnessProject'");
    view = finder.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard'");
    target.tvIdCard = finder.castView(view, R.id.tv_id_card, "field 'tvIdCard'");
    view = finder.findRequiredView(source, R.id.tv_coaching_qualification, "field 'tvCoachingQualification'");
    target.tvCoachingQualification = finder.castView(view, R.id.tv_coaching_qualification, "field 'tvCoachingQualification'");
    view = finder.findRequiredView(source, R.id.tv_gym_address, "field 'tvGymAddress'");
    target.tvGymAddress = finder.castView(view, R.id.tv_gym_address, "field 'tvGymAddress'");
    view = finder.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto'");
    target.tvPhoto = finder.castView(view, R.id.tv_photo, "field 'tvPhoto'");
    // From here on, the eight row containers only get listeners. Each passes the tapped view to
    // onViewClicked, which switches on its id to pick a screen.
    view = finder.findRequiredView(source, R.id.ll_id_card, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coaching_qualification, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gym_address, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_photo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_appointment_letter, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_work_card, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sport_event, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fitness_project, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fourteen view fields so the activity no longer holds them. The listeners set
   * in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tvSubmit = null;
    target.ivIdCard = null;
    target.ivCoachingQualification = null;
    target.ivGymAddress = null;
    target.ivPhoto = null;
    target.ivAppointmentLetter = null;
    target.ivWorkCard = null;
    target.ivSportEvent = null;
    target.ivFitnessProject = null;
    target.tvIdCard = null;
    target.tvCoachingQualification = null;
    target.tvGymAddress = null;
    target.tvPhoto = null;
  }
}
