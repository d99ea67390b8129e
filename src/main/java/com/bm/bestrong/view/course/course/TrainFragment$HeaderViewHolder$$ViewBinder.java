/*
 * Wires TrainFragment.HeaderViewHolder to the header layout. bind stores the banner, the
 * joined-course list and the not-joined block in the holder's fields. It then attaches a listener
 * to each of three rows, and every listener forwards to the holder's onViewClicked, which branches
 * on the clicked view's id. unbind clears the three fields only; the click listeners stay on their
 * views.
 */
package com.bm.bestrong.view.course.course;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.calmeto.views.NoScrollingListView;
import com.youth.banner.Banner;

public class TrainFragment$HeaderViewHolder$$ViewBinder<T extends TrainFragment.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_banner, "field 'vBanner'");
    target.vBanner = finder.castView(view, R.id.v_banner, "field 'vBanner'");
    view = finder.findRequiredView(source, R.id.ls_course_join, "field 'lsCourseJoin'");
    target.lsCourseJoin = finder.castView(view, R.id.ls_course_join, "field 'lsCourseJoin'");
    view = finder.findRequiredView(source, R.id.ll_not_join, "field 'llNotJoin'");
    target.llNotJoin = finder.castView(view, R.id.ll_not_join, "field 'llNotJoin'");
    view = finder.findRequiredView(source, R.id.ll_all_train, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a click that follows the previous one too closely, so a
    // fast double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sport_library, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_see_course_all, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.vBanner = null;
    target.lsCourseJoin = null;
    target.llNotJoin = null;
  }
}
