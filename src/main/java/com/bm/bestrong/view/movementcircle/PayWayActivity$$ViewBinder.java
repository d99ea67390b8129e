/*
 * Binds PayWayActivity's nav bar, its three checkbox icons and its balance text into fields, and
 * gives each of the three payment rows a debounced click listener. Every row listener forwards the
 * clicked view to onPayWayClick, which tells the rows apart by id. The rows themselves are not
 * kept in fields, so unbind clears only the five bound fields.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class PayWayActivity$$ViewBinder<T extends PayWayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.iv_status_wallet, "field 'ivWallet'");
    target.ivWallet = finder.castView(view, R.id.iv_status_wallet, "field 'ivWallet'");
    view = finder.findRequiredView(source, R.id.iv_status_wechat, "field 'ivWeChat'");
    target.ivWeChat = finder.castView(view, R.id.iv_status_wechat, "field 'ivWeChat'");
    view = finder.findRequiredView(source, R.id.iv_status_ali, "field 'ivAliPay'");
    target.ivAliPay = finder.castView(view, R.id.iv_status_ali, "field 'ivAliPay'");
    view = finder.findRequiredView(source, R.id.tv_account_balance, "field 'accountBalanceView'");
    target.accountBalanceView = finder.castView(view, R.id.tv_account_balance, "field 'accountBalanceView'");
    // The wallet row is looked up only to attach its listener. Passing p0 through lets
    // onPayWayClick switch on the clicked row's id.
    view = finder.findRequiredView(source, R.id.rl_wallet, "method 'onPayWayClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPayWayClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ali, "method 'onPayWayClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPayWayClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wechat, "method 'onPayWayClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPayWayClick(p0);
      }
    });
  }

  /**
   * The row listeners are not removed; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.nav = null;
    target.ivWallet = null;
    target.ivWeChat = null;
    target.ivAliPay = null;
    target.accountBalanceView = null;
  }
}
