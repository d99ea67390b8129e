/*
 * Binds PerfectWaistAndHiplineView to BasePresenter; onStart is empty and no requests are made.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.PerfectWaistAndHiplineView;
import com.calmeto.base.BasePresenter;

public class PerfectWaistAndHiplinePresenter extends BasePresenter<PerfectWaistAndHiplineView> {
    @Override
    public void onStart() {

    }
}
