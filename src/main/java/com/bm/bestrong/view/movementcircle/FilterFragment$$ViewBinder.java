/*
 * Connects the filter fragment's fields to the views in its inflated layout and sends clicks on
 * the three sex tags and the all-distance tag to the fragment's single onViewClicked handler. bind
 * must run before the fragment touches any of these fields. unbind clears the same eight
 * references afterwards.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.SeekBarPressure;
import com.bm.bestrong.widget.SingleSeekBar;
import com.bm.bestrong.widget.TagLayout;

public class FilterFragment$$ViewBinder<T extends FilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sports_program_tag, "field 'sportsProgramTag'");
    target.sportsProgramTag = finder.castView(view, R.id.tv_sports_program_tag, "field 'sportsProgramTag'");
    view = finder.findRequiredView(source, R.id.tv_fitness_program_tag, "field 'fitnessProgramTag'");
    target.fitnessProgramTag = finder.castView(view, R.id.tv_fitness_program_tag, "field 'fitnessProgramTag'");
    view = finder.findRequiredView(source, R.id.tv_sex_all, "field 'tvSexAll' and method 'onViewClicked'");
    target.tvSexAll = finder.castView(view, R.id.tv_sex_all, "field 'tvSexAll'");
    // DebouncingOnClickListener drops a click that lands right after another one it has just
    // handled, so a quick burst of taps reaches onViewClicked as one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sex_boy, "field 'tvSexBoy' and method 'onViewClicked'");
    target.tvSexBoy = finder.castView(view, R.id.tv_sex_boy, "field 'tvSexBoy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sex_girl, "field 'tvSexGirl' and method 'onViewClicked'");
    target.tvSexGirl = finder.castView(view, R.id.tv_sex_girl, "field 'tvSexGirl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two seek bars get no click listener here, because the fragment attaches its own change
    // listeners in init.
    view = finder.findRequiredView(source, R.id.seek_old, "field 'seekOld'");
    target.seekOld = finder.castView(view, R.id.seek_old, "field 'seekOld'");
    view = finder.findRequiredView(source, R.id.tv_distance_all, "field 'tvDistanceAll' and method 'onViewClicked'");
    target.tvDistanceAll = finder.castView(view, R.id.tv_distance_all, "field 'tvDistanceAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.seek_distance, "field 'seekDistance'");
    target.seekDistance = finder.castView(view, R.id.seek_distance, "field 'seekDistance'");
  }

  @Override
  public void unbind(T target) {
    target.sportsProgramTag = null;
    target.fitnessProgramTag = null;
    target.tvSexAll = null;
    target.tvSexBoy = null;
    target.tvSexGirl = null;
    target.seekOld = null;
    target.tvDistanceAll = null;
    target.seekDistance = null;
  }
}
