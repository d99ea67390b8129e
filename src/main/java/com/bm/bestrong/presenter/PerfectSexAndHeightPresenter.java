/*
 * Binds PerfectSexAndHeightView to BasePresenter; onStart is empty and no requests are made.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.PerfectSexAndHeightView;
import com.calmeto.base.BasePresenter;

public class PerfectSexAndHeightPresenter extends BasePresenter<PerfectSexAndHeightView> {
    @Override
    public void onStart() {

    }
}
