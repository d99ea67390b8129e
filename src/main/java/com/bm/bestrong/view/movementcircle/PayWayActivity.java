/*
 * A payment-method picker: the caller passes the current method code, the total price and the
 * wallet balance through getLaunchIntent. Tapping a row changes currentPayWay and the checkbox
 * icons. The "完成" nav action returns the chosen code under CURRENT_PAY_WAY with RESULT_OK, unless
 * the wallet is chosen and its balance is below the price. Leaving by back sets no result, so the
 * caller receives the default RESULT_CANCELED.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.ToastMgr;

/**
 * 选择支付方式
 * 0: 钱包, 1: 支付宝, 2: 微信
 */
public class PayWayActivity extends BaseActivity {
    /**
     * The same key is used for the incoming launch extra and for the outgoing result extra.
     */
    public static final String CURRENT_PAY_WAY = "CURRENT_PAY_WAY";
    @Bind(R.id.iv_status_wallet)
    ImageView ivWallet;
    @Bind(R.id.iv_status_wechat)
    ImageView ivWeChat;
    @Bind(R.id.iv_status_ali)
    ImageView ivAliPay;
    @Bind(R.id.tv_account_balance)
    TextView accountBalanceView;
    /**
     * Starts at 0, is overwritten from the intent in init, and then changes with each row tap.
     */
    private int currentPayWay = 0;
    public static final String ACCOUNT_BALANCE_MONEY = "ACCOUNT_BALANCE_MONEY";
    private double accountMoney = 0;
    public static final String TOTAL_PAY_PRICE = "TOTAL_PAY_PRICE";
    private double totalPayPrice = 0;

    public static Intent getLaunchIntent(Context context, int currentPayWay, double totalPayPrice, double accountBalanceMoney) {
        Intent intent = new Intent(context, PayWayActivity.class)
                .putExtra(CURRENT_PAY_WAY, currentPayWay)
                .putExtra(TOTAL_PAY_PRICE, totalPayPrice)
                .putExtra(ACCOUNT_BALANCE_MONEY, accountBalanceMoney);
        return intent;
    }

    @Bind(R.id.nav)
    NavBar nav;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_pay_way;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("支付方式");
        nav.setRightText("完成",new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, a balance of 50.0 and a price of 80.0 with the wallet chosen shows
                // the toast and stays on the screen. Choosing Alipay instead returns 1. An equal
                // balance and price passes, because the comparison is strict.
                if (currentPayWay == 0 && accountMoney < totalPayPrice) {
                    ToastMgr.show("钱包余额不足，请选择其它支付方式");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(CURRENT_PAY_WAY, currentPayWay);
                    PayWayActivity.this.setResult(RESULT_OK, intent);
                    PayWayActivity.this.finish();
                }
            }
        });


        // Missing extras default to 0. If the price is absent it reads 0, so the wallet check
        // always passes.
        currentPayWay = getIntent().getIntExtra(CURRENT_PAY_WAY, 0);
        accountMoney = getIntent().getDoubleExtra(ACCOUNT_BALANCE_MONEY, 0);
        totalPayPrice = getIntent().getDoubleExtra(TOTAL_PAY_PRICE, 0);
        initPayWayIcon();

        // The double is concatenated as is: 12.5 shows "(剩余¥12.5)" and 10 shows "(剩余¥10.0)".
        accountBalanceView.setText("(剩余¥" + accountMoney + ")");
    }

    private void initPayWayIcon() {
        // A code outside 0–2 matches no case, so the icons keep the backgrounds the layout gave
        // them.
        switch (currentPayWay) {
            case 0:
                ivWallet.setBackgroundResource(R.mipmap.icon_checkbox_on);
                ivAliPay.setBackgroundResource(R.mipmap.icon_checkbox_none);
                ivWeChat.setBackgroundResource(R.mipmap.icon_checkbox_none);
                break;
            case 1:
                ivWallet.setBackgroundResource(R.mipmap.icon_checkbox_none);
                ivAliPay.setBackgroundResource(R.mipmap.icon_checkbox_on);
                ivWeChat.setBackgroundResource(R.mipmap.icon_checkbox_none);
                break;
            case 2:
                ivWallet.setBackgroundResource(R.mipmap.icon_checkbox_none);
                ivAliPay.setBackgroundResource(R.mipmap.icon_checkbox_none);
                ivWeChat.setBackgroundResource(R.mipmap.icon_checkbox_on);
                break;
        }

    }

    @Override
    protected boolean injectFonts() {
        return false;
    }

    /**
     * This screen has no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.rl_wallet, R.id.rl_ali, R.id.rl_wechat})
    public void onPayWayClick(View view) {
        // Each row sets its code and redraws all three icons, so exactly one checkbox appears on
        // after any tap.
        switch (view.getId()) {
            case R.id.rl_wallet:
                currentPayWay = 0;
                initPayWayIcon();
                break;
            case R.id.rl_ali:
                currentPayWay = 1;
                initPayWayIcon();
                break;
            case R.id.rl_wechat:
                currentPayWay = 2;
                initPayWayIcon();
                break;
        }
    }


}
