/*
 * Looks up each bound view of an AttendanceActivity by id, casts it to the field's type and stores
 * it. It also attaches debounced click handlers that call the activity's next and onSignSwich.
 * bind must run before the activity touches any of these fields, and unbind clears them again.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class AttendanceActivity$$ViewBinder<T extends AttendanceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is absent from source, so the
   * layout must contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistanceView'");
    target.tvDistanceView = finder.castView(view, R.id.tv_distance, "field 'tvDistanceView'");
    view = finder.findRequiredView(source, R.id.tv_candidate_sign, "field 'tvCandidateSign'");
    target.tvCandidateSign = finder.castView(view, R.id.tv_candidate_sign, "field 'tvCandidateSign'");
    // The two underline views are plain View fields, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.candidate_sign_line, "field 'candidateSignLineView'");
    target.candidateSignLineView = view;
    view = finder.findRequiredView(source, R.id.tv_candidate_unsign, "field 'tvCandidateUnsign'");
    target.tvCandidateUnsign = finder.castView(view, R.id.tv_candidate_unsign, "field 'tvCandidateUnsign'");
    view = finder.findRequiredView(source, R.id.candidate_unsign_line, "field 'candidateUnsignLineView'");
    target.candidateUnsignLineView = view;
    view = finder.findRequiredView(source, R.id.lv_members, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_members, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_appoint_sign_empty, "field 'appointSignEmptyLayout'");
    target.appointSignEmptyLayout = finder.castView(view, R.id.ll_appoint_sign_empty, "field 'appointSignEmptyLayout'");
    // btn_sure is both stored as a field and given the listener that calls next.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'next'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.next();
        }
      });
    // Both tab containers share onSignSwich, which tells them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.ll_candidate_sign, "method 'onSignSwich'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onSignSwich(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_candidate_unsign, "method 'onSignSwich'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onSignSwich(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.nav = null;
    target.mapView = null;
    target.tvDistanceView = null;
    target.tvCandidateSign = null;
    target.candidateSignLineView = null;
    target.tvCandidateUnsign = null;
    target.candidateUnsignLineView = null;
    target.listView = null;
    target.appointSignEmptyLayout = null;
    target.btnSure = null;
  }
}
