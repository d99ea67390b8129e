/*
 * The view shows a countdown in seconds and answers getIsChecked. It receives page HTML, send and
 * register success signals, an image path with its uuid, and a third-party login User.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.User;
import com.calmeto.base.BaseView;

public interface RegisterView extends BaseView {
    void renderCountTime(int second);

    boolean getIsChecked();

    void obtainPage(String html);

    void obtainSendSuccess();

    void obtainRegistSuccess();

    void obtainImagePath(String imagePath, String uuid);

    void obtainThirdPartLoginResult(User user);

}
