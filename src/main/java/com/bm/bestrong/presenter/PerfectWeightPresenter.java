/*
 * Binds PerfectWeightView to BasePresenter; onStart is empty and no requests are made.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.PerfectWeightView;
import com.calmeto.base.BasePresenter;

public class PerfectWeightPresenter extends BasePresenter<PerfectWeightView> {
    @Override
    public void onStart() {

    }
}
