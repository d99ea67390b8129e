package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface LoginView extends BaseView {
    void loginSuccess();

    /**
     * obtainPage receives the page HTML separate from the login success callback.
     */
    void obtainPage(String html);
}
