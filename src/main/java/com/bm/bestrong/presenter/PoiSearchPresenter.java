/*
 * Binds PoiSearchView to BasePresenter; onStart is empty and no requests are made.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.PoiSearchView;
import com.calmeto.base.BasePresenter;

public class PoiSearchPresenter extends BasePresenter<PoiSearchView> {
    @Override
    public void onStart() {

    }
}
