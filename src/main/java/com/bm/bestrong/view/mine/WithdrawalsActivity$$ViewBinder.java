/*
 * Connects the withdrawal screen's layout to WithdrawalsActivity using ButterKnife. bind looks up
 * each view by id in the source, casts it into the matching activity field, and attaches click
 * listeners that forward taps to the activity's handlers. unbind clears the same fields. So the
 * activity's fields hold views only between bind and unbind, and are null before and after.
 */
package com.bm.bestrong.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class WithdrawalsActivity$$ViewBinder<T extends WithdrawalsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent, so a layout
        // missing any of these views breaks binding rather than leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
        view = (View) finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
        target.etMoney = (EditText) finder.castView(view, R.id.et_money, "field 'etMoney'");
        // tvWithdrawals is both stored in a field and wired to onViewClicked, which tells it apart
        // from ll_ali by the view id.
        view = (View) finder.findRequiredView(source, R.id.tv_withdrawals, "field 'tvWithdrawals' and method 'onViewClicked'");
        target.tvWithdrawals = (TextView) finder.castView(view, R.id.tv_withdrawals, "field 'tvWithdrawals'");
        // The debouncing listener drops a second tap that lands before the first has been handled,
        // so a double tap does not send the withdraw request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
        target.tvAccount = (TextView) finder.castView(view, R.id.tv_account, "field 'tvAccount'");
        view = (View) finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
        target.tvBalance = (TextView) finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
        view = (View) finder.findRequiredView(source, R.id.iv_bank_icon, "field 'ivBankIcon'");
        target.ivBankIcon = (ImageView) finder.castView(view, R.id.iv_bank_icon, "field 'ivBankIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
        target.tvBankName = (TextView) finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
        view = (View) finder.findRequiredView(source, R.id.tv_bank_account, "field 'tvBankAccount'");
        target.tvBankAccount = (TextView) finder.castView(view, R.id.tv_bank_account, "field 'tvBankAccount'");
        view = (View) finder.findRequiredView(source, R.id.tv_add_bank, "field 'tvAddBank'");
        target.tvAddBank = (TextView) finder.castView(view, R.id.tv_add_bank, "field 'tvAddBank'");
        view = (View) finder.findRequiredView(source, R.id.tv_contract_service, "field 'tvContractService'");
        target.tvContractService = (TextView) finder.castView(view, R.id.tv_contract_service, "field 'tvContractService'");
        // ll_ali gets only a listener and no field, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.ll_ali, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // tv_all calls withdrawAll without passing the view, because that handler takes no
        // argument.
        view = (View) finder.findRequiredView(source, R.id.tv_all, "method 'withdrawAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.withdrawAll();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.nav = null;
        target.etMoney = null;
        target.tvWithdrawals = null;
        target.tvAccount = null;
        target.tvBalance = null;
        target.ivBankIcon = null;
        target.tvBankName = null;
        target.tvBankAccount = null;
        target.tvAddBank = null;
        target.tvContractService = null;
    }
}
