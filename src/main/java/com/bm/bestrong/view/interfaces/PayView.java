package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.AccountBalance;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.module.bean.WechatPayData;
import com.calmeto.base.BaseView;

/**
 * 收银台
 */
public interface PayView extends BaseView {
    void onSetPayPwd();

    void onWalletPaySuccess();

    /**
     * Amounts here are float, so values such as 0.1 are not exact and should not be compared with
     * ==.
     */
    void onEnterPayPwd(float needPay);

    void obtainAlipaySign(String info);

    Appointment getAppointment();

    /**
     * Returns a boxed Long, so a null candidate is possible.
     */
    Long getCandidate();

    /**
     * The int pay type comes with two float amounts, total and payPrice, in a single call.
     */
    void renderPayment(int payType, float total, float payPrice);

    void renderBalance(AccountBalance accountBalance);

    void renderAppointmentInfo(Appointment appointment);

    void obtainWeChatPayData(WechatPayData wechatPayData);

    /**
     * isFirstTime and isPublish are read from the view and not passed in.
     */
    boolean isFirstTime();

    boolean isPublish();
}
