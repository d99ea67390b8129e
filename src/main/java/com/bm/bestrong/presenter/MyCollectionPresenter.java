/*
 * Presenter for the collection view; its start hook does nothing, so no data is loaded.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.MyCollectionView;
import com.calmeto.base.BasePresenter;

public class MyCollectionPresenter extends BasePresenter<MyCollectionView> {
    @Override
    public void onStart() {

    }
}
