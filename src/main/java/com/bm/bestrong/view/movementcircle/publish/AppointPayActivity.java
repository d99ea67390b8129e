/*
 * Shows an appointment's payment summary and lets the user pay by wallet, Alipay or WeChat, then
 * moves to the success screen or back to the caller. The launch intent carries the appointment, a
 * candidate id and publish and first-time flags, which the getters reread from the intent on every
 * call. The PayView callbacks fill the screen and set accountMoney and totalPayPrice, which next()
 * compares for the selected currentPayWay. Success arrives by the wallet callback, by the Alipay
 * result handler, or by a "KEY_PAY_SUCCESS" string on the RxBus, which is subscribed in init and
 * released in onDestroy.
 */
package com.bm.bestrong.view.movementcircle.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.bm.bestrong.R;
import com.bm.bestrong.constants.Events;
import com.bm.bestrong.module.bean.AccountBalance;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.module.bean.WechatPayData;
import com.bm.bestrong.presenter.PayPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.alipay.PayResult;
import com.bm.bestrong.view.interfaces.PayView;
import com.bm.bestrong.view.mine.SetPayPwdActivity;
import com.bm.bestrong.view.movementcircle.MyAppointActivity;
import com.bm.bestrong.widget.PayPwdPop;
import com.bm.bestrong.widget.VerificationCodeView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 支付页面
 */

public class AppointPayActivity extends BaseActivity<PayView, PayPresenter> implements PayView {

    public static final String EXTRA_CANDIDATE = "EXTRA_CANDIDATE";

    public static final String EXTRA_IS_PUBLISH = "EXTRA_IS_PUBLISH";

    public static final String EXTRA_IS_FIRST = "EXTRA_IS_FIRST";

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, AppointPayActivity.class);
    }

    /**
     * The appointment goes under the literal key "EXTRA_APPOINTMENT" rather than a constant, and
     * getAppointment reads the same literal, so both must change together.
     */
    public static Intent getLaunchIntent(Context context, Appointment appointment, Long candidate, boolean publish, boolean isFirst) {
        return getLaunchIntent(context)
                .putExtra("EXTRA_APPOINTMENT", appointment)
                .putExtra(EXTRA_CANDIDATE, candidate)
                .putExtra(EXTRA_IS_PUBLISH, publish)
                .putExtra(EXTRA_IS_FIRST, isFirst);
    }

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.iv_type)
    ImageView typeView;
    @Bind(R.id.tv_app_name)
    TextView tvAppointNameView;
    @Bind(R.id.tv_pay_type)
    TextView tvPayTypeView;
    @Bind(R.id.tv_date)
    TextView tvDateView;
    @Bind(R.id.tv_address)
    TextView tvAddressView;

    @Bind(R.id.tv_total)
    TextView tvTotal;     // 总价
    @Bind(R.id.tv_deposit)
    TextView tvDeposit;    // 押金

    @Bind(R.id.iv_status_wallet)
    ImageView ivWallet;
    @Bind(R.id.iv_status_wechat)
    ImageView ivWeChat;
    @Bind(R.id.iv_status_ali)
    ImageView ivAliPay;

    @Bind(R.id.tv_account_balance)
    TextView accountBalanceView;

    @Bind(R.id.btn_next)
    TextView nextView;     // 确认支付

    private PayPwdPop pop;

    private int currentPayWay = 0;  // 0 = 钱包, 1 = 支付宝, 2 = 微信支付
    /**
     * accountMoney stays 0 until renderBalance runs, so before then a wallet payment with any
     * positive total, such as 50 against 0, gets the insufficient-balance toast.
     */
    private double accountMoney = 0;
    private double totalPayPrice = 0;

    @Override
    protected boolean injectFonts() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_pay;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("支付");
        // With back hidden, the close view is the exit the screen offers, and it always asks for
        // confirmation first.
        nav.hideBack();
        nav.setCloseView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(getViewContext())
                        .title("确认放弃支付吗？")
                        .content(isPublish() ? "超过支付时效后，本次运动将被取消，请尽快完成支付。" : "约运动开始后本次支付失效，请尽快完成支付。")
                        .positiveText("放弃")
                        .negativeText("继续支付")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // On a first-time payment, giving up opens MyAppointActivity,
                                // passing 0 when publishing and 1 otherwise; both branches close
                                // this screen.
                                if (isFirstTime()) {
                                    startActivity(MyAppointActivity.getLaunchIntent(getViewContext(), isPublish() ? 0 : 1));
                                    finish();
                                } else {
                                    finish();
                                }
                            }
                        }).show();

            }
        });

        // The WeChat API must be created and registered here before obtainWeChatPayData calls
        // sendReq, since iwxapi is null until init runs.
        iwxapi = WXAPIFactory.createWXAPI(getViewContext(), "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        initRxBus();
    }

    private void initRxBus() {
        // Every String posted on the bus reaches this subscriber; only "KEY_PAY_SUCCESS" acts,
        // opening SuccessActivity with the inverse of the publish flag and closing this screen.
        paySuccessSubscriber = new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        if (data.equals("KEY_PAY_SUCCESS")) {
                            startActivity(SuccessActivity.getLaunchIntent(getViewContext(), getAppointment(), !isPublish()));
                            finish();
                        }
                    }
                };
        RxBus.getDefault().toObservable(String.class)
                .subscribe(paySuccessSubscriber);
    }

    private RxBusSubscriber<String> paySuccessSubscriber;

    @Override
    protected void onDestroy() {
        // Unsubscribing stops the bus from delivering to a destroyed activity; the null check
        // covers destruction before initRxBus assigned the subscriber.
        if (paySuccessSubscriber != null) {
            paySuccessSubscriber.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public Appointment getAppointment() {
        return (Appointment) getIntent().getSerializableExtra("EXTRA_APPOINTMENT");
    }

    @Override
    public Long getCandidate() {
        // Returns 0 when no candidate extra is present.
        return getIntent().getLongExtra(EXTRA_CANDIDATE, 0);
    }

    @Override
    public boolean isPublish() {
        return getIntent().getBooleanExtra(EXTRA_IS_PUBLISH, false);
    }

    @Override
    public boolean isFirstTime() {
        return getIntent().getBooleanExtra(EXTRA_IS_FIRST, false);
    }

    @Override
    public void renderBalance(AccountBalance balance) {
        // The stored value is the wallet threshold used by next(); a balance of 12.5 shows as
        // "(剩余¥12.5)".
        accountMoney = balance.money;
        accountBalanceView.setText("(剩余¥" + accountMoney + ")");
    }

    @Override
    public void renderAppointmentInfo(Appointment appointment) {
        GlideLoadUtil.loadWithSquare(this, typeView, ImageUrl.getPublicSpaceCompleteUrl(appointment.getType().colorfulIconRes));
        tvAppointNameView.setText(appointment.name);
        // A null or "free" payType shows only the payment text; otherwise the amount is appended,
        // for example a payment text followed by " - ¥30".
        tvPayTypeView.setText(
                appointment.payType == null || appointment.payType.equals("free") ? appointment.getPaymentWithoutAmount() :
                        appointment.getPaymentWithoutAmount() + " - ¥" + appointment.amount
        );
        tvDateView.setText(appointment.startTm + " — " + appointment.endTm);
        tvAddressView.setText(appointment.address);
    }

    @Override
    public void renderPayment(int payType, float total, float payPrice) {
        // total becomes the threshold for the wallet check and also appears on the total label and
        // the pay button, while the deposit is read from the intent's appointment.
        totalPayPrice = total;
        tvTotal.setText("¥" + total);
        tvDeposit.setText("¥" + getAppointment().deposit);
        nextView.setText("确认支付¥" + total);
    }

    @OnClick(R.id.btn_next)
    public void next() {
        // 微信支付, 支付宝支付和钱包支付
        switch (currentPayWay) {
            case 0:     // 钱包
                // The balance check is local: with a balance of 20 and a total of 35, only a toast
                // is shown and the presenter is not called.
                if (accountMoney < totalPayPrice) {
                    ToastMgr.show("钱包余额不足，请选择其它支付方式");
                } else {
                    presenter.walletPay();
                }
                break;
            case 1:     // 支付宝
                // The Alipay and WeChat branches only request a signature or an order; the payment
                // continues when obtainAlipaySign or obtainWeChatPayData is invoked.
                getPresenter().getAlipaySign();
                break;
            case 2:     // 微信支付
                getPresenter().createOrderWeChat();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 1 matches the one used in onSetPayPwd; only RESULT_OK reaches the
                // presenter, so a cancelled password setup does nothing.
                case 1:     // 从设置支付密码页面返回
                    presenter.payPwdSettled();
                    break;
            }
        }
    }

    @OnClick({R.id.rl_wallet, R.id.rl_ali, R.id.rl_wechat})
    public void onPayWayClick(View view) {
        // Each row sets currentPayWay and redraws the checkboxes; any other id leaves the
        // selection unchanged.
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

    /**
     * Each of the values 0, 1 and 2 switches on exactly one checkbox and clears the other two; any
     * other value changes nothing.
     */
    private void initPayWayIcon() {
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
    public void onEnterPayPwd(float amount) {
        // The popup is built once and reused, so its callback is set only on creation, while the
        // amount is refreshed on every call; the callback dismisses the popup and hands the
        // entered password to postWalletPay.
        if (pop == null) {
            pop = new PayPwdPop(this, true);
            pop.setCallback(new VerificationCodeView.Callback() {
                @Override
                public void onInputEnded(String data) {
                    pop.dismiss();
                    presenter.postWalletPay(data);
                }
            });
        }

        pop.setPayAmount(amount);
        pop.show(nav);
    }

    @Override
    public void onSetPayPwd() {
        ToastMgr.show("您还没有设置钱包支付密码，请先设置");
        // Request code 1 links this launch to the case handled in onActivityResult.
        startActivityForResult(SetPayPwdActivity.getLaunchIntent(getViewContext()), 1);
    }

    @Override
    public void onWalletPaySuccess() {
        // A repeat payment returns RESULT_OK to the caller, while a first-time payment goes on to
        // SuccessActivity; both close this screen.
        if (!isFirstTime()) {
            showToast("钱包支付成功");
            setResult(RESULT_OK);
            finish();
        } else {
            startActivity(SuccessActivity.getLaunchIntent(this, getAppointment(), !isPublish()));
            finish();
        }

    }

    /**
     * Tags Alipay result messages so that mHandler can recognise them.
     */
    private static final int SDK_PAY_FLAG = 1;
    private IWXAPI iwxapi = null;

    @Override
    public void obtainWeChatPayData(WechatPayData data) {

        // Every field of the request is copied from the server-built data, and the request is sent
        // through the iwxapi registered in init.
        PayReq req = new PayReq();
        req.appId = data.getAppid();                  //应用ID
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();            //预支付订单ID
        req.nonceStr = data.getNoncestr();            //随机字符串
        req.timeStamp = data.getTimestamp();          //时间戳
        req.packageValue = data.getPackageStr();      //扩展字段
        req.sign = data.getSign();                    //调用签名接口返回的签名信息
        req.extData = "app data";     // optional
        iwxapi.sendReq(req);
    }

    @Override
    public void obtainAlipaySign(final String alipaySign) {


        // An empty or null signature shows an error and starts no payment.
        if (TextUtils.isEmpty(alipaySign)) {
            ToastMgr.show("支付宝签名有误，支付失败");
        } else {
            // payV2 blocks until the Alipay flow ends, so it runs on its own thread and hands its
            // result map to mHandler as a message instead of touching views.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(AppointPayActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(alipaySign, true);

                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * This field is initialised while the activity is constructed on the main thread, so the
     * Handler uses the main looper and can safely update the UI and start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Only resultStatus decides the outcome: "9000" counts as success.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastMgr.show("支付宝支付成功");
                        startActivity(SuccessActivity.getLaunchIntent(getViewContext(), getAppointment(), !isPublish()));
                        // Only the Alipay success path also posts ExitAddAppointEvent on the bus
                        // before closing.
                        RxBus.getDefault().send(new Events.ExitAddAppointEvent());
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            // A status of "6001" shows a cancellation message, and any other
                            // status other than "9000" shows a generic failure; the screen stays
                            // open in both cases.
                            ToastMgr.show("已取消支付");
                        } else {
                            ToastMgr.show("支付失败");
                        }
                    }
                    break;
                }
            }
        }
    };
}
