/*
 * View contract receiving a countdown time, an image path with its uuid, and send and reset
 * success signals.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface ForgotPasswordView extends BaseView {
    void renderCountTime(int time);

    void obtainImagePath(String imagePath, String uuid);

    void obtainSendSuccess();

    void resetPasswordSuccess();
}
