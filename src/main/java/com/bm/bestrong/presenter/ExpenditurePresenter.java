/*
 * Presenter for ExpenditureView that makes no requests; its onStart is empty.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.ExpenditureView;
import com.calmeto.base.BasePresenter;

public class ExpenditurePresenter extends BasePresenter<ExpenditureView> {
    @Override
    public void onStart() {

    }
}
