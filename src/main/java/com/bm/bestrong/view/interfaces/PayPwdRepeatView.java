/*
 * View contract that supplies a password, a set-password flag and a verification code, and
 * receives a success signal.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

/**
 * 确认二次密码
 */
public interface PayPwdRepeatView extends BaseView {
    String getPassword();

    boolean getIsSetPassword();

    String getVerificationCode();

    void onSuccess();
}
