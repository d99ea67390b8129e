/*
 * Shows or hides the message center's unread bubble. The UserApi client is created in onStart, and
 * on every view resume the unread notice count is fetched again.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.MessageCenterView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class MessageCenterPresenter extends BasePresenter<MessageCenterView> {

    private UserApi api;

    @Override
    public void onStart() {
        api = getApi(UserApi.class);
    }

    @Override
    protected void onViewResume() {
        countNotice();
    }

    public void countNotice() {
        api.countNotice(UserHelper.getUserToken())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<Integer>>(){
                    @Override
                    public void success(BaseData<Integer> data) {
                        // Any count above zero shows the bubble: a count of 3 gives true and a
                        // count of 0 gives false.
                        view.showBubble(data.data>0);
                    }
                });
    }
}
