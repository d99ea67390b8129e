/*
 * Attaches CacheManagerActivity to its layout views. bind finds seven required views by id and
 * casts each into its field. It gives the three cache rows debounced click listeners that all
 * forward to onViewClicked. The three size labels only display text and get no listener. unbind
 * nulls all seven fields.
 */
package com.bm.bestrong.view.mine.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class CacheManagerActivity$$ViewBinder<T extends CacheManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    // All three rows share onViewClicked, which picks the cache to clear from the clicked view's
    // id. Debouncing drops repeat taps delivered in quick succession, so a double tap starts only
    // one permission request.
    view = finder.findRequiredView(source, R.id.ll_video_cache_size, "field 'llVideoCacheSize' and method 'onViewClicked'");
    target.llVideoCacheSize = finder.castView(view, R.id.ll_video_cache_size, "field 'llVideoCacheSize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_other_cache_size, "field 'llOtherCacheSize' and method 'onViewClicked'");
    target.llOtherCacheSize = finder.castView(view, R.id.ll_other_cache_size, "field 'llOtherCacheSize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_all_cache_size, "field 'llAllCacheSize' and method 'onViewClicked'");
    target.llAllCacheSize = finder.castView(view, R.id.ll_all_cache_size, "field 'llAllCacheSize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup stands on its own, so their order has no effect; a missing id throws during
    // bind.
    view = finder.findRequiredView(source, R.id.tv_all_cache_size, "field 'tvAllCacheSize'");
    target.tvAllCacheSize = finder.castView(view, R.id.tv_all_cache_size, "field 'tvAllCacheSize'");
    view = finder.findRequiredView(source, R.id.tv_video_cache_size, "field 'tvVideoCacheSize'");
    target.tvVideoCacheSize = finder.castView(view, R.id.tv_video_cache_size, "field 'tvVideoCacheSize'");
    view = finder.findRequiredView(source, R.id.tv_other_cache_size, "field 'tvOtherCacheSize'");
    target.tvOtherCacheSize = finder.castView(view, R.id.tv_other_cache_size, "field 'tvOtherCacheSize'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all seven references lets the activity's views be released after unbind.
    target.nav = null;
    target.llVideoCacheSize = null;
    target.llOtherCacheSize = null;
    target.llAllCacheSize = null;
    target.tvAllCacheSize = null;
    target.tvVideoCacheSize = null;
    target.tvOtherCacheSize = null;
  }
}
