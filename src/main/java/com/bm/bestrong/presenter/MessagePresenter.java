/*
 * Presenter for the message view; it starts no requests and holds no state.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.MessageView;
import com.calmeto.base.BasePresenter;

public class MessagePresenter extends BasePresenter<MessageView> {

    @Override
    public void onStart() {

    }
}
