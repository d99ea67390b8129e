/*
 * Presenter for the next step of adding a bank card; onStart does nothing and it sends no
 * requests.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.AddBankCardNextView;
import com.calmeto.base.BasePresenter;

public class AddBankCardNextPresenter extends BasePresenter<AddBankCardNextView> {

    @Override
    public void onStart() {

    }


}
