/*
 * Presenter for the movement circle view; onStart issues no requests and the presenter keeps no
 * state.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.MovementCircleView;
import com.calmeto.base.BasePresenter;

public class MovementCirclePresenter extends BasePresenter<MovementCircleView> {

    @Override
    public void onStart() {

    }
}
