/*
 * Binds MenuFragment's header holder by looking up the banner, the two entry rows and the two
 * horizontal lists. Clicks on the two rows and on rl_view_more are routed to the holder's
 * onViewClicked, which tells them apart by view id. rl_view_more gets only a listener and no
 * field, which is why unbind clears just five fields.
 */
package com.bm.bestrong.view.course.menu;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class MenuFragment$HeaderViewHolder$$ViewBinder<T extends MenuFragment.HeaderViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_banner, "field 'vBanner'");
    target.vBanner = finder.castView(view, R.id.v_banner, "field 'vBanner'");
    // The description names both the field and the method, so a failed lookup reports both uses of
    // the id.
    view = finder.findRequiredView(source, R.id.ll_menu_guide, "field 'llMenuGuide' and method 'onViewClicked'");
    target.llMenuGuide = finder.castView(view, R.id.ll_menu_guide, "field 'llMenuGuide'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_classified_menu, "field 'llClassifiedMenu' and method 'onViewClicked'");
    target.llClassifiedMenu = finder.castView(view, R.id.ll_classified_menu, "field 'llClassifiedMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dinner_recycle_view, "field 'dinnerRecycleView'");
    target.dinnerRecycleView = finder.castView(view, R.id.dinner_recycle_view, "field 'dinnerRecycleView'");
    view = finder.findRequiredView(source, R.id.ry_classification_menu, "field 'ryClassificationMenu'");
    target.ryClassificationMenu = finder.castView(view, R.id.ry_classification_menu, "field 'ryClassificationMenu'");
    // rl_view_more is looked up only to receive the listener; the holder has no field for it.
    view = finder.findRequiredView(source, R.id.rl_view_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.vBanner = null;
    target.llMenuGuide = null;
    target.llClassifiedMenu = null;
    target.dinnerRecycleView = null;
    target.ryClassificationMenu = null;
  }
}
