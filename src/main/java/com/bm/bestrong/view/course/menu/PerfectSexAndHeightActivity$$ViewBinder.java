/*
 * Connects the sex-and-height screen's views to the activity's fields and sends its clicks back to
 * the activity. bind looks up each view by id in source, casts it, and stores it in the matching
 * field of target. findRequiredView fails if an id is missing, so every listed view must exist in
 * the layout before bind returns. The boy row, girl row and next button each get a listener that
 * calls target.onViewClicked, which chooses the action by view id. unbind clears the same fields
 * again.
 */
package com.bm.bestrong.view.course.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.RulerView;
import com.bm.bestrong.widget.navi.NavBar;

public class PerfectSexAndHeightActivity$$ViewBinder<T extends PerfectSexAndHeightActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.iv_boy, "field 'ivBoy'");
    target.ivBoy = finder.castView(view, R.id.iv_boy, "field 'ivBoy'");
    view = finder.findRequiredView(source, R.id.tv_boy, "field 'tvBoy'");
    target.tvBoy = finder.castView(view, R.id.tv_boy, "field 'tvBoy'");
    // The description string names both the field and the click method, so a lookup error points
    // at both users of this view.
    view = finder.findRequiredView(source, R.id.ll_boy, "field 'llBoy' and method 'onViewClicked'");
    target.llBoy = finder.castView(view, R.id.ll_boy, "field 'llBoy'");
    // DebouncingOnClickListener drops clicks that come in rapid succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The girl row follows the same steps as the boy row, with the same shared handler.
    view = finder.findRequiredView(source, R.id.iv_girl, "field 'ivGirl'");
    target.ivGirl = finder.castView(view, R.id.iv_girl, "field 'ivGirl'");
    view = finder.findRequiredView(source, R.id.tv_girl, "field 'tvGirl'");
    target.tvGirl = finder.castView(view, R.id.tv_girl, "field 'tvGirl'");
    view = finder.findRequiredView(source, R.id.ll_girl, "field 'llGirl' and method 'onViewClicked'");
    target.llGirl = finder.castView(view, R.id.ll_girl, "field 'llGirl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.ruler, "field 'ruler'");
    target.ruler = finder.castView(view, R.id.ruler, "field 'ruler'");
    // The next button is the third view sent to onViewClicked; that method tells the three apart
    // by getId.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every field stops the activity from keeping references to views once it has been
    // unbound.
    target.nav = null;
    target.ivBoy = null;
    target.tvBoy = null;
    target.llBoy = null;
    target.ivGirl = null;
    target.tvGirl = null;
    target.llGirl = null;
    target.tvHeight = null;
    target.ruler = null;
    target.tvNext = null;
  }
}
