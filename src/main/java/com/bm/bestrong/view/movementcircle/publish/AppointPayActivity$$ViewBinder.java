/*
 * Binds the payment screen's views and click handlers onto an AppointPayActivity instance,
 * matching that activity's @Bind and @OnClick annotations. bind looks up each required view by id
 * in source and casts it into the matching target field. It also attaches debouncing click
 * listeners that forward to next() or onPayWayClick(View). unbind later nulls the same thirteen
 * fields so the activity stops holding the views, and bind must run before any of those fields is
 * read.
 */
package com.bm.bestrong.view.movementcircle.publish;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class AppointPayActivity$$ViewBinder<T extends com.bm.bestrong.view.movementcircle.publish.AppointPayActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is absent from the inflated layout, and the quoted
     * description names the field or method in that error, so a layout change that drops an id
     * fails here at bind time.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = finder.castView(view, R.id.nav, "field 'nav'");
        view = finder.findRequiredView(source, R.id.iv_type, "field 'typeView'");
        target.typeView = finder.castView(view, R.id.iv_type, "field 'typeView'");
        view = finder.findRequiredView(source, R.id.tv_app_name, "field 'tvAppointNameView'");
        target.tvAppointNameView = finder.castView(view, R.id.tv_app_name, "field 'tvAppointNameView'");
        view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayTypeView'");
        target.tvPayTypeView = finder.castView(view, R.id.tv_pay_type, "field 'tvPayTypeView'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDateView'");
        target.tvDateView = finder.castView(view, R.id.tv_date, "field 'tvDateView'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddressView'");
        target.tvAddressView = finder.castView(view, R.id.tv_address, "field 'tvAddressView'");
        view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
        target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
        view = finder.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit'");
        target.tvDeposit = finder.castView(view, R.id.tv_deposit, "field 'tvDeposit'");
        view = finder.findRequiredView(source, R.id.iv_status_wallet, "field 'ivWallet'");
        target.ivWallet = finder.castView(view, R.id.iv_status_wallet, "field 'ivWallet'");
        view = finder.findRequiredView(source, R.id.iv_status_wechat, "field 'ivWeChat'");
        target.ivWeChat = finder.castView(view, R.id.iv_status_wechat, "field 'ivWeChat'");
        view = finder.findRequiredView(source, R.id.iv_status_ali, "field 'ivAliPay'");
        target.ivAliPay = finder.castView(view, R.id.iv_status_ali, "field 'ivAliPay'");
        view = finder.findRequiredView(source, R.id.tv_account_balance, "field 'accountBalanceView'");
        target.accountBalanceView = finder.castView(view, R.id.tv_account_balance, "field 'accountBalanceView'");
        // btn_next serves both as a field and as a click target, so one lookup feeds both and the
        // description names both.
        view = finder.findRequiredView(source, R.id.btn_next, "field 'nextView' and method 'next'");
        target.nextView = finder.castView(view, R.id.btn_next, "field 'nextView'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap on the pay button does not call next() twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.next();
            }
        });
        // The three pay-way rows have no field; each gets its own listener that passes the clicked
        // view, and onPayWayClick switches on that view's id.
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
     * Only the field references are cleared; the listeners set in bind stay attached to their
     * views.
     */
    @Override public void unbind(T target) {
        target.nav = null;
        target.typeView = null;
        target.tvAppointNameView = null;
        target.tvPayTypeView = null;
        target.tvDateView = null;
        target.tvAddressView = null;
        target.tvTotal = null;
        target.tvDeposit = null;
        target.ivWallet = null;
        target.ivWeChat = null;
        target.ivAliPay = null;
        target.accountBalanceView = null;
        target.nextView = null;
    }
}
