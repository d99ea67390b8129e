/*
 * Lets the user pick WeChat or Alipay, enter an amount and start a wallet recharge, then runs an
 * Alipay payment and closes on success. A tap on tv_recharge passes the chosen method and the
 * amount text to RechargePresenter. obtainAlipaySign, the RechargeView callback, takes a signed
 * order, runs the Alipay SDK on a worker thread and posts the result map to mHandler on the main
 * thread, where the status code picks a toast. On success the activity broadcasts KEY_PAY_SUCCESS
 * on RxBus and finishes. Its own bus subscription, opened in init and closed in onDestroy, also
 * finishes it on that key.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.RechargeAlipaySign;
import com.bm.bestrong.presenter.RechargePresenter;
import com.bm.bestrong.utils.EditInputFilter;
import com.bm.bestrong.utils.alipay.PayResult;
import com.bm.bestrong.view.interfaces.RechargeView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;

import java.util.Map;

import rx.Subscription;

public class RechargeActivity extends BaseActivity<RechargeView, RechargePresenter> implements RechargeView{
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.iv_wechat_select)
    ImageView ivWechatSelect;
    @Bind(R.id.ll_wechat)
    LinearLayout llWechat;
    @Bind(R.id.iv_ali_select)
    ImageView ivAliSelect;
    @Bind(R.id.ll_ali)
    LinearLayout llAli;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_recharge)
    TextView tvRecharge;
    @Bind(R.id.tv_wechat_account)
    TextView tvWechatAccount;
    @Bind(R.id.tv_ali_account)
    TextView tvAliAccount;

    /**
     * Defaults to 1, so a recharge with no row tapped sends the WeChat value to the presenter.
     */
    private int currentPayWay = 1;//充值方式，1微信；2支付宝

    /**
     * Kept so onDestroy can cancel the bus listener; without that, the bus would keep calling
     * finish on a destroyed activity.
     */
    private Subscription rxBusSubscription;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, RechargeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_recharge;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("钱包充值");

        initRxBus();

        // setFilters replaces any filters set in the layout, so only EditInputFilter now limits
        // what etMoney accepts.
        InputFilter[] filters = new InputFilter[]{new EditInputFilter()};
        etMoney.setFilters(filters);
    }

    private void initRxBus() {
        // Every String sent on the default bus reaches receive, but only the exact text
        // KEY_PAY_SUCCESS closes the screen.
        rxBusSubscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        if (data.equals("KEY_PAY_SUCCESS"))
                            finish();
                    }
                });
    }


    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes before super.onDestroy so no bus event reaches the activity after teardown.
        // The null check covers the case where init never assigned the subscription.
        if (rxBusSubscription != null && !rxBusSubscription.isUnsubscribed()) {
            rxBusSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick({R.id.ll_wechat, R.id.ll_ali, R.id.tv_recharge})
    public void onViewClicked(View view) {
        // Only the row cases change currentPayWay, and each swaps both icons so just one shows the
        // chosen image. tv_recharge uses whichever value was set last.
        switch (view.getId()) {
            case R.id.ll_wechat://微信支付
                ivAliSelect.setBackgroundResource(R.mipmap.icon_train_category_choose_none);
                ivWechatSelect.setBackgroundResource(R.mipmap.icon_train_category_choose);
                currentPayWay = 1;
                break;
            case R.id.ll_ali://支付宝支付
                ivWechatSelect.setBackgroundResource(R.mipmap.icon_train_category_choose_none);
                ivAliSelect.setBackgroundResource(R.mipmap.icon_train_category_choose);
                currentPayWay = 2;
                break;
            case R.id.tv_recharge:
                presenter.charge(currentPayWay, getText(etMoney));
                break;
        }
    }

    /**
     * Tags the payment result message so handleMessage can recognise it. Messages with any other
     * what value fall to the default branch and are dropped.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * This Handler is created during field initialisation on the main thread, so its no-argument
     * constructor ties it to the main looper. Toasts and finish then run there, not on the pay
     * thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastMgr.show("支付成功");

                        // Broadcasts first and then finishes, so other bus subscribers also learn
                        // of the success. This activity's own subscriber calls finish for the same
                        // key.
                        RxBus.getDefault().send("KEY_PAY_SUCCESS");
                        finish();

                    } else {
                        // A 6001 status shows the cancelled toast. Any other non-9000 status, null
                        // included, shows the generic failure toast.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastMgr.show("已取消支付");
                        } else
                            ToastMgr.show("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void obtainAlipaySign(final RechargeAlipaySign alipaySign) {
        // A null object or an empty sign stops here with a toast, so the SDK is never called
        // without an order string.
        if (alipaySign == null || TextUtils.isEmpty(alipaySign.sign)) {
            ToastMgr.show("支付宝签名有误，支付失败");
            return;
        }

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow returns, which is why this runs on the thread
                // started below instead of the main thread.
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(alipaySign.sign, true);
                Log.i("msp", result.toString());

                // Views must not be touched from this thread, so the result map travels to
                // mHandler as msg.obj, tagged with SDK_PAY_FLAG.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调起支付
        Thread payThread = new Thread(payRunnable);
        // Each call starts its own thread, and the thread ends once it has posted the result
        // message.
        payThread.start();
    }

}
