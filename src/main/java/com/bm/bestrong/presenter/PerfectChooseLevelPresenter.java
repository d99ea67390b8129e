/*
 * Binds PerfectChooseLevelView to BasePresenter; onStart is empty and no requests are made.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.PerfectChooseLevelView;
import com.calmeto.base.BasePresenter;

public class PerfectChooseLevelPresenter extends BasePresenter<PerfectChooseLevelView> {
    @Override
    public void onStart() {

    }
}
