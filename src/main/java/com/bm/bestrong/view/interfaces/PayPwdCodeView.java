/*
 * View contract receiving an image code string, a countdown time, and a success signal once the
 * code is obtained.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

/**
 * 支付验证码
 */
public interface PayPwdCodeView extends BaseView {
    void renderImageCode(String imageCode);

    void renderCountTime(int countTime);

    void getCodeSuccess();
}
