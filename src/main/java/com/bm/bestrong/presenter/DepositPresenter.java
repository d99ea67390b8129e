/*
 * Presenter for the deposit view. Its onStart is empty, and it makes no requests.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.DepositView;
import com.calmeto.base.BasePresenter;

public class DepositPresenter extends BasePresenter<DepositView> {
    @Override
    public void onStart() {

    }
}
