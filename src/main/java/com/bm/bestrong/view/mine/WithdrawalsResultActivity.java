/*
 * Shows the outcome of a finished withdrawal. The amount, account name and account number arrive
 * as extras set by getLaunchIntent, init writes them into the two bound text views, and next
 * closes the screen.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;

public class WithdrawalsResultActivity extends BaseActivity {

    /**
     * Keys shared by getLaunchIntent and init; a caller that builds the intent by hand must use
     * these same keys.
     */
    public static final String WITHDRAWALS_AMOUNT = "WITHDRAWALS_AMOUNT";
    public static final String WITHDRAWALS_ACCOUNT_NAME = "WITHDRAWALS_ACCOUNT_NAME";
    public static final String WITHDRAWALS_ACCOUNT = "WITHDRAWALS_ACCOUNT";

    public static Intent getLaunchIntent(Context context, float amount, String name, String account) {
        return new Intent(context, WithdrawalsResultActivity.class)
                .putExtra(WITHDRAWALS_AMOUNT, amount)
                .putExtra(WITHDRAWALS_ACCOUNT_NAME, name)
                .putExtra(WITHDRAWALS_ACCOUNT, account);
    }

    @Bind(R.id.tv_withdrawals_amount)
    TextView tvWithdrawalsAmount;
    @Bind(R.id.tv_withdrawals_account)
    TextView tvWithdrawalsAccount;

    @Override
    protected boolean injectFonts() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_withdrawals_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing amount extra shows as 0.0 after the currency sign, because getFloatExtra falls
        // back to 0F; an amount of 12.5 prints as "¥12.5".
        tvWithdrawalsAmount.setText("¥" + getIntent().getFloatExtra(WITHDRAWALS_AMOUNT, 0F));
        tvWithdrawalsAccount.setText(String.valueOf(getIntent()
                .getStringExtra(WITHDRAWALS_ACCOUNT_NAME) + " " + getIntent().getStringExtra(WITHDRAWALS_ACCOUNT)));
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this screen works without any presenter.
        return null;
    }

    @OnClick(R.id.btn_next)
    public void next() {
        // Only closes this screen; the withdrawal form already finished itself before launching
        // it.
        finish();
    }
}
