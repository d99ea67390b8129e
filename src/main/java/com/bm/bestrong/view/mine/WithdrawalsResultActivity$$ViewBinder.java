/*
 * Binds WithdrawalsResultActivity's amount and account text views by id and forwards debounced
 * btn_next taps to its next method. unbind nulls the two fields but leaves the listener in place.
 */
package com.bm.bestrong.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class WithdrawalsResultActivity$$ViewBinder<T extends WithdrawalsResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with its quoted description if the id is missing from the layout.
        view = (View) finder.findRequiredView(source, R.id.tv_withdrawals_amount, "field 'tvWithdrawalsAmount'");
        target.tvWithdrawalsAmount = (TextView) finder.castView(view, R.id.tv_withdrawals_amount, "field 'tvWithdrawalsAmount'");
        view = (View) finder.findRequiredView(source, R.id.tv_withdrawals_account, "field 'tvWithdrawalsAccount'");
        target.tvWithdrawalsAccount = (TextView) finder.castView(view, R.id.tv_withdrawals_account, "field 'tvWithdrawalsAccount'");
        // btn_next has no field, only a listener, so unbind skips it.
        view = (View) finder.findRequiredView(source, R.id.btn_next, "method 'next'");
        // next
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.next();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvWithdrawalsAmount = null;
        target.tvWithdrawalsAccount = null;

    }
}
