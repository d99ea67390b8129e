/*
 * Binds the nav bar and four text views of a PerfectChooseLevelActivity, each required by id.
 * Clicks on the three level options and on the next button all go to the target's single
 * onViewClicked(View), which tells them apart by view id. unbind clears the five fields.
 */
package com.bm.bestrong.view.course.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class PerfectChooseLevelActivity$$ViewBinder<T extends com.bm.bestrong.view.course.menu.PerfectChooseLevelActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the four click listeners below capture it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_level_none, "field 'tvLevelNone' and method 'onViewClicked'");
    target.tvLevelNone = finder.castView(view, R.id.tv_level_none, "field 'tvLevelNone'");
    // Each listener passes the clicked view through, so the activity can switch on its id; the
    // listener is ButterKnife's debouncing one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_level_know, "field 'tvLevelKnow' and method 'onViewClicked'");
    target.tvLevelKnow = finder.castView(view, R.id.tv_level_know, "field 'tvLevelKnow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_level_master, "field 'tvLevelMaster' and method 'onViewClicked'");
    target.tvLevelMaster = finder.castView(view, R.id.tv_level_master, "field 'tvLevelMaster'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button shares the same handler as the level options.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.nav = null;
    target.tvLevelNone = null;
    target.tvLevelKnow = null;
    target.tvLevelMaster = null;
    target.tvNext = null;
  }
}
