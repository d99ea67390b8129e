/*
 * Binds the views of a CircleFragment after its layout is inflated. bind looks up each required
 * view by id through the finder and casts it into the fragment's field. For the clickable views it
 * installs a DebouncingOnClickListener that calls the matching fragment method. unbind nulls the
 * six fields that bind assigned.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class CircleFragment$$ViewBinder<T extends CircleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, and the description string is used
    // in that error message.
    view = finder.findRequiredView(source, R.id.ptr, "field 'ptr'");
    target.ptr = finder.castView(view, R.id.ptr, "field 'ptr'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'showAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession,
    // so showAll runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAll();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coach, "field 'llCoach' and method 'showCoach'");
    target.llCoach = finder.castView(view, R.id.ll_coach, "field 'llCoach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCoach();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_talent, "field 'llTalent' and method 'showTalent'");
    target.llTalent = finder.castView(view, R.id.ll_talent, "field 'llTalent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTalent();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck'");
    target.ivCheck = finder.castView(view, R.id.iv_check, "field 'ivCheck'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // ll_check has no matching field, so only a click listener is attached; checkOrNot flips the
    // follow-only filter.
    view = finder.findRequiredView(source, R.id.ll_check, "method 'checkOrNot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkOrNot();
      }
    });
  }

  /**
   * ll_check is not cleared here because bind stores no field for it.
   */
  @Override public void unbind(T target) {
    target.ptr = null;
    target.llAll = null;
    target.llCoach = null;
    target.llTalent = null;
    target.ivCheck = null;
    target.ivAdd = null;
  }
}
