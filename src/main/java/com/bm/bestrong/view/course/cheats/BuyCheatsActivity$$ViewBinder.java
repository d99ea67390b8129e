/*
 * Binds the five view fields of BuyCheatsActivity to views looked up by id in the source. It also
 * sends clicks on the buy and call views to the activity's single onViewClicked handler through
 * debouncing listeners. Every lookup uses findRequiredView, so the layout must contain each id for
 * binding to succeed. unbind then clears the fields.
 */
package com.bm.bestrong.view.course.cheats;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class BuyCheatsActivity$$ViewBinder<T extends com.bm.bestrong.view.course.cheats.BuyCheatsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_buy_account, "field 'tvBuyAccount'");
    target.tvBuyAccount = finder.castView(view, R.id.tv_buy_account, "field 'tvBuyAccount'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    // The view found here both fills tvBuy and receives the listener, so the click handler is
    // attached to the view object, not read back from the field.
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners attached in bind remain on the views
    // themselves.
    target.nav = null;
    target.tvBuyAccount = null;
    target.tvPayMoney = null;
    target.tvBuy = null;
    target.tvCall = null;
  }
}
