/*
 * The view shows a countdown in seconds, receives page HTML and send success, and is told when
 * login succeeds.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface VerificationCodeLoginView extends BaseView {
    void renderCountTime(int second);

    void obtainPage(String html);

    void obtainSendSuccess();

    void loginSuccess();
}
