/*
 * A paging presenter for the body-building view with no requests or start-up work of its own.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.BodyBuildingView;
import com.calmeto.pagination.presenter.PagePresenter;

public class BodyBuildingPresenter extends PagePresenter<BodyBuildingView> {

    @Override
    public void onStart() {

    }
}
