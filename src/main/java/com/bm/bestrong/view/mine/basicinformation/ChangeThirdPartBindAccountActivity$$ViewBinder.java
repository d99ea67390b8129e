/*
 * Binds the nav bar and the three account rows of ChangeThirdPartBindAccountActivity. A click on
 * any of the three rows goes to the single onViewClicked(View), which tells them apart by view id.
 * unbind nulls the four fields but does not remove the click listeners from the views.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class ChangeThirdPartBindAccountActivity$$ViewBinder<T extends ChangeThirdPartBindAccountActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_qq_bind, "field 'tvQqBind' and method 'onViewClicked'");
    target.tvQqBind = finder.castView(view, R.id.tv_qq_bind, "field 'tvQqBind'");
    // DebouncingOnClickListener ignores further clicks until the current one has been posted back
    // through the main thread, so a quick double tap yields one call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed on so that onViewClicked can switch on its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_wchat_bind, "field 'tvWeChatBind' and method 'onViewClicked'");
    target.tvWeChatBind = finder.castView(view, R.id.tv_wchat_bind, "field 'tvWeChatBind'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_weibo_bind, "field 'tvWeiboBind' and method 'onViewClicked'");
    target.tvWeiboBind = finder.castView(view, R.id.tv_weibo_bind, "field 'tvWeiboBind'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tvQqBind = null;
    target.tvWeChatBind = null;
    target.tvWeiboBind = null;
  }
}
