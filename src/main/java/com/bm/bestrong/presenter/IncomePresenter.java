/*
 * Presenter for IncomeView that makes no requests; its onStart does nothing.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.IncomeView;
import com.calmeto.base.BasePresenter;

public class IncomePresenter extends BasePresenter<IncomeView>{



    @Override
    public void onStart() {

    }
}
