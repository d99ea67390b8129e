/*
 * Presenter for the filter view; it has an empty start hook and no requests.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.NewFilterView;
import com.calmeto.base.BasePresenter;

public class NewFilterPresenter extends BasePresenter<NewFilterView> {

    @Override
    public void onStart() {

    }
}
