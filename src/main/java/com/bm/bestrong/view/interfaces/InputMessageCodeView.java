/*
 * View contract that supplies a phone number, image uuid and image code, and receives countdown
 * and success callbacks.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface InputMessageCodeView extends BaseView {
    void changePhoneSuccess();

    String getPhone();

    String getImageUUid();

    String getImageCode();

    void getCodeSuccess();

    void renderCountTime(int countTime);
}
