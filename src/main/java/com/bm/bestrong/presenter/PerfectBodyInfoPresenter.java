/*
 * Binds PerfectBodyInfoView to BasePresenter; onStart is empty and no requests are made.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.PerfectBodyInfoView;
import com.calmeto.base.BasePresenter;

public class PerfectBodyInfoPresenter extends BasePresenter<PerfectBodyInfoView> {
    @Override
    public void onStart() {

    }
}
