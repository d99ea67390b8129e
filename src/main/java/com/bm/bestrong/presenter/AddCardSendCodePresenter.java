/*
 * Presenter for the card verification-code screen; onStart does nothing and it sends no requests.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.AddCardSendCodeView;
import com.calmeto.base.BasePresenter;

public class AddCardSendCodePresenter extends BasePresenter<AddCardSendCodeView> {


    @Override
    public void onStart() {

    }
}
