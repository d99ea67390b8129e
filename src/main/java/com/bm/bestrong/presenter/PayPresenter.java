/*
 * Drives paying for an appointment through the wallet, WeChat or Alipay, either as its publisher
 * or as a candidate joining it. On start it shows the appointment held by the view, loads the
 * balance, and fetches the detail whose price sets the amount field. That field is shared state:
 * walletPay and payPwdSettled pass it to the view, and it stays 0 until the detail response
 * arrives. Wallet payment needs a pay password. walletPay checks whether one exists, the view then
 * asks the user to enter it or set it, and postWalletPay sends it hashed.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.constants.Events;
import com.bm.bestrong.module.api.AppointApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.AccountBalance;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.WechatPayData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.PayView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.Md5Util;
import com.calmeto.utils.rxbus.RxBus;

import java.math.BigDecimal;

import rx.Observable;

public class PayPresenter extends BasePresenter<PayView> {
    public AppointApi api;
    private UserApi userApi;
    /**
     * The total to pay, set only by renderPrice. It is 0 before the detail arrives or when the
     * detail has no appointment.
     */
    private float amount;

    @Override
    public void onStart() {
        api = getApi(AppointApi.class);
        userApi = getApi(UserApi.class);
        getBalance();
        view.renderAppointmentInfo(view.getAppointment());
        // The price comes from the fetched detail, not from the appointment the view already
        // holds.
        getDetail(view.getAppointment().dateId);
    }

    public void getDetail(Long id) {
        view.showLoading();

        api.getAppointDetail(UserHelper.getUserToken(), id)
                .compose(new ResponseTransformer<BaseData<AppointmentDetail>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<AppointmentDetail>>(view) {
                    @Override
                    public void success(BaseData<AppointmentDetail> data) {
                        renderPrice(data.data.detail);
                    }
                });
    }

    public void walletPay() {
        getHasPayPassword();
    }

    public void postWalletPay(String payPwd) {
        view.showLoading();
        Observable<BaseData> observable;
        // Publishers pay by the appointment's dateId and candidates by view.getCandidate(); the
        // WeChat and Alipay calls split the same way.
        if (view.isPublish()) {
            // Only the MD5 of the password is sent.
            observable = api.publishWalletPay(UserHelper.getUserToken(), view.getAppointment().dateId, Md5Util.encode(payPwd));
        } else {
            observable = api.attendWalletPay(UserHelper.getUserToken(), view.getCandidate(), Md5Util.encode(payPwd));
        }

        observable.compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        // Broadcasts AddAppointSuccessEvent on the default RxBus before telling
                        // the view, so other subscribers hear of the payment.
                        RxBus.getDefault().send(new Events.AddAppointSuccessEvent());
                        view.onWalletPaySuccess();
                    }
                });
    }

    /**
     * Called once a pay password has been set, to go straight to password entry with the current
     * amount.
     */
    public void payPwdSettled() {
        view.onEnterPayPwd(amount);
    }

    /**
     * Uses the balance endpoint only for its hasPayPwd flag.
     */
    private void getHasPayPassword() {
        view.showLoading();
        userApi.accountBalance(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<AccountBalance>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<AccountBalance>>(view) {
                    @Override
                    public void success(BaseData<AccountBalance> data) {
                        boolean hasPwd = data.data.hasPayPwd();
                        if (hasPwd) {
                            view.onEnterPayPwd(amount);
                        } else {
                            view.onSetPayPwd();
                        }
                    }
                });
    }

    private void getBalance() {
        userApi.accountBalance(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<AccountBalance>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<AccountBalance>>(view) {
                    @Override
                    public void success(BaseData<AccountBalance> data) {
                        view.renderBalance(data.data);
                    }
                });
    }

    /**
     * 根据付费类型判断应该显示的支付方式
     *
     * @param a 约单详情
     */
    private void renderPrice(Appointment a) {
        // With no appointment, the view gets pay type 0 and zero amounts.
        if (a == null) {
            amount = 0;
            view.renderPayment(0, amount, 0.0F);
        } else {
            if (view.isPublish()) {
                // A publisher pays unit price times count, rounded half-up to two decimals.
                // Example: amount 12.5 and count 3 give 37.50; with a deposit of 10 the total is
                // 47.5, or just 10 when isFreeForOwner is true.
                BigDecimal bd = new BigDecimal(a.amount * a.count).setScale(2, BigDecimal.ROUND_HALF_UP);
                amount = a.isFreeForOwner() ? a.deposit : bd.floatValue() + a.deposit;
                view.renderPayment(a.getPayType(), amount, bd.floatValue());
            } else {
                // A candidate pays one unit price plus the deposit, or only the deposit when
                // isFreeForMember is true; the third argument is the unit price itself.
                amount = a.isFreeForMember() ? a.deposit : a.amount + a.deposit;
                view.renderPayment(a.getPayType(), amount, a.amount);
            }
        }
    }

    /**
     * 创建微信预订单
     */
    public void createOrderWeChat() {
        view.showLoading();
        Observable<BaseData<WechatPayData>> observable;
        if (view.isPublish()) {
            observable = api.publishWechatPay(UserHelper.getUserToken(), view.getAppointment().dateId);
        } else {
            observable = api.attendWechatPay(UserHelper.getUserToken(), view.getCandidate());
        }

        observable.compose(new ResponseTransformer<BaseData<WechatPayData>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<WechatPayData>>(view) {
                    @Override
                    public void success(BaseData<WechatPayData> data) {
                        // The order data goes to the view unchanged; starting the payment is left
                        // to the view.
                        view.obtainWeChatPayData(data.data);
                    }
                });
    }

    /**
     * 阿里支付
     */
    public void getAlipaySign() {
        view.showLoading();
        Observable<BaseData<String>> observable;
        if (view.isPublish()) {
            observable = api.publishAliPay(UserHelper.getUserToken(), view.getAppointment().dateId);
        } else {
            observable = api.attendAliPay(UserHelper.getUserToken(), view.getCandidate());
        }

        observable.compose(new ResponseTransformer<BaseData<String>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<String>>(view) {
                    @Override
                    public void success(BaseData<String> data) {
                        // The sign string is passed on exactly as returned.
                        view.obtainAlipaySign(data.data);
                    }
                });
    }
}
