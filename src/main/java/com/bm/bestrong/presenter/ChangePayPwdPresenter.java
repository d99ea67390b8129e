/*
 * Presenter for the pay-password view; it holds no state, and its onStart does nothing.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.ChangePayPwdView;
import com.calmeto.base.BasePresenter;

public class ChangePayPwdPresenter extends BasePresenter<ChangePayPwdView> {
    @Override
    public void onStart() {

    }
}
