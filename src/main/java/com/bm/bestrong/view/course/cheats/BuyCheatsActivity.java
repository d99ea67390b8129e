/*
 * Screen for buying the cheats content: it shows a fixed price and the current account's nickname,
 * asks for a pay way, then drives an order through the presenter. A click on buy opens the pay-way
 * dialog and stores currentPayWay. The wallet way first checks that a wallet pay password exists,
 * or sends the user to set one and resumes in onActivityResult. After that, deal is called on the
 * presenter. When obtainOrderNum receives an order number it keeps it in orderId and continues
 * with the wallet password, WeChat or Alipay path, chosen by currentPayWay. A purchase is recorded
 * through updateBuyState, reached from the wallet callback, an Alipay status of "9000", or a
 * "KEY_PAY_SUCCESS" string on the RxBus.
 */
package com.bm.bestrong.view.course.cheats;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bm.bestrong.R;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.AccountBalance;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.module.bean.WechatPayData;
import com.bm.bestrong.presenter.BuyCheatsPresenter;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.utils.alipay.PayResult;
import com.bm.bestrong.view.interfaces.BuyCheatsView;
import com.bm.bestrong.view.mine.SetPayPwdActivity;
import com.bm.bestrong.widget.BuyCheatsDialog;
import com.bm.bestrong.widget.WalletPayPasswordDialog;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.api.ApiFactory;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BaseActivity;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class BuyCheatsActivity extends BaseActivity<BuyCheatsView, BuyCheatsPresenter> implements BuyCheatsView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_buy_account)
    TextView tvBuyAccount;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.tv_call)
    TextView tvCall;

    /**
     * Created in init and used only by obtainWeChatPayData, so a WeChat request depends on init
     * having run.
     */
    private IWXAPI iwxapi = null;
    /**
     * Holds the way picked in BuyCheatsDialog, which obtainOrderNum later switches on: 0 wallet, 1
     * WeChat, 2 Alipay.
     */
    private int currentPayWay = 0;
    /**
     * Set when an order number arrives and read by the wallet password callback, which may run
     * some time later.
     */
    private String orderId = null;
    private UserApi userApi;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, BuyCheatsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_buy_cheats;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("购买秘籍心得");
        // The price is a fixed display string; nothing in this class reads it back or sends it
        // with the order.
        tvPayMoney.setText("￥  198");
        tvBuyAccount.setText("购买账号: " + UserHelper.getUser().getNickName());
        initRxBus();

        iwxapi = WXAPIFactory.createWXAPI(getViewContext(), "YOUR_WX_APP_ID");
        iwxapi.registerApp("YOUR_WX_APP_ID");

        userApi = ApiFactory.getFactory().create(UserApi.class);
    }

    private void initRxBus() {
        // Every String posted to the default bus reaches this subscriber, but only the exact value
        // "KEY_PAY_SUCCESS" completes the purchase; any other string is ignored.
        RxBus.getDefault().toObservable(String.class).subscribe(new RxBusSubscriber<String>() {
            @Override
            public void receive(String data) {
                if (data.equals("KEY_PAY_SUCCESS")) {
                    updateBuyState();
                }
            }
        });
    }

    @Override
    protected BuyCheatsPresenter createPresenter() {
        return new BuyCheatsPresenter();
    }

    @OnClick({R.id.tv_buy, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                // The wallet way (0) must pass the pay-password check before an order is created;
                // the other ways call deal at once.
                new BuyCheatsDialog(getViewContext(), new BuyCheatsDialog.OnPayWaySelectListener() {
                    @Override
                    public void OnPayWaySelect(int payWay) {
                        currentPayWay = payWay;
                        if (currentPayWay == 0) {
                            checkAccountBalance();
                        } else {
                            getPresenter().deal();
                        }
                    }
                }).show();
                break;
            // A click on the call view is bound but does nothing here.
            case R.id.tv_call:
                break;
        }
    }

    /**
     * If the balance response reports no pay password, request code 1 is used to open the setup
     * screen; onActivityResult matches that code to continue with deal.
     */
    private void checkAccountBalance() {
        showLoading();
        userApi.accountBalance(UserHelper.getUserToken())
                .compose(new ResponseTransformer<>(bindToLifecycle()))
                .subscribe(new ResponseSubscriber<BaseData<AccountBalance>>(this) {
                    @Override
                    public void success(BaseData<AccountBalance> data) {
                        if (data.data.hasPayPwd()) {
                            getPresenter().deal();
                        } else {
                            ToastMgr.show("您还没有设置钱包支付密码，请先设置");
                            startActivityForResult(SetPayPwdActivity.getLaunchIntent(getViewContext()), 1);
                        }
                    }
                });
    }

    @Override
    public void obtainOrderNum(String data) {
        orderId = data;
        // A pay way outside 0, 1 and 2 matches no case, so the order number is stored but no
        // payment starts.
        switch (currentPayWay) {
            case 0: //钱包
                new WalletPayPasswordDialog(getViewContext(), new WalletPayPasswordDialog.OnPasswordListener() {
                    @Override
                    public void OnPassword(String password) {
                        // Reads the orderId field when the password is entered, so the most
                        // recently stored order is the one that gets paid.
                        getPresenter().payByWallet(orderId, password);
                    }
                }).show();
                break;
            case 1: //微信
                getPresenter().createOrderWeChat(orderId);
                break;
            case 2: //支付宝
                getPresenter().getAlipaySign(orderId);
                break;
        }
    }

    @Override
    public void obtainWeChatPayData(WechatPayData data) {
        // Copies each server-supplied field into the WeChat request as is; this method only sends
        // the request and handles no result.
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.packageValue = data.getPackageStr();
        req.sign = data.getSign();
        req.extData = "app data";
        iwxapi.sendReq(req);
    }

    @Override
    public void obtainAlipaySign(String alipaySign) {
        // A null or empty sign shows a failure toast, and no payment thread is started.
        if (TextUtils.isEmpty(alipaySign)) {
            ToastMgr.show("支付宝签名有误，支付失败");
        } else {
            // payV2 runs on a new thread. Its result map is then posted to mHandler, so the toast
            // and the finish in handleMessage run on the handler's thread rather than the worker
            // thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(BuyCheatsActivity.this);
                    Map<String, String> result = alipay.payV2(alipaySign, true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void obtainWalletPayData(String data) {
        // The returned string is not examined; reaching this callback is treated as a successful
        // wallet payment.
        updateBuyState();
    }

    /**
     * Marks the saved user as having bought the cheats, persists that, and closes the screen; each
     * success path of every pay way ends here.
     */
    private void updateBuyState() {
        User user = UserHelper.getUser();
        user.setIsBuyCheats(true);
        UserHelper.saveUser(user);
        finish();
    }

    /**
     * The message code that links the message built in payRunnable to its case in handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressWarnings("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The status is compared as a string: "9000" is counted as success; "6001"
                    // shows the cancelled message; any other value, null included, shows the
                    // failure message.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastMgr.show("支付成功");
                        updateBuyState();
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastMgr.show("已取消支付");
                        } else {
                            ToastMgr.show("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from the request-1 setup screen continues with deal; if the user
        // backs out, no order is created and the screen stays open.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                getPresenter().deal();
            }
        }
    }
}
