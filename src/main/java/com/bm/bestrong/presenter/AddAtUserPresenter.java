/*
 * Presenter for the add-at-user screen; it has no start behaviour or requests of its own.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.AddAtUserView;
import com.calmeto.base.BasePresenter;

public class AddAtUserPresenter extends BasePresenter<AddAtUserView> {


    @Override
    public void onStart() {

    }
}
