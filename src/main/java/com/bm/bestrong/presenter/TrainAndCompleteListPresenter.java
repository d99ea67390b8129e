/*
 * Presenter bound to TrainAndCompleteListView that issues no requests and does nothing on start.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.TrainAndCompleteListView;
import com.calmeto.base.BasePresenter;

public class TrainAndCompleteListPresenter extends BasePresenter<TrainAndCompleteListView> {

    @Override
    public void onStart() {

    }
}
