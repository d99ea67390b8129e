/*
 * Loads and saves the user's message and notification switches. onStart creates the UserApi client
 * and immediately fetches the current settings for the view to render. update sends all eight
 * switches back in one request, each encoded as 1 or 0.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.PrivacySetting;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.MessageSettingView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.ResponseSubscriber;

public class MessageSettingPresenter extends BasePresenter<MessageSettingView> {

    private UserApi api;

    @Override
    public void onStart() {
        api = getApi(UserApi.class);
        getData();
    }

    public void getData() {
        // Loading is shown before the fetch, and the view-bound subscriber receives the reply.
        view.showLoading();
        api.getPrivacySetting(UserHelper.getUserToken())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PrivacySetting>>(view) {
                    @Override
                    public void success(BaseData<PrivacySetting> data) {
                        view.renderSetting(data.data);
                    }
                });
    }

    /**
     * All eight flags must be supplied on every call, because the request carries every setting at
     * once rather than only the changed one.
     */
    public void update(boolean messageFollow, boolean messageUnfollow, boolean messageSystem, boolean noticeComment,
                       boolean noticeLike, boolean noticeCollect, boolean noticeShare, boolean pushToFans) {
        api.updateMessageSetting(UserHelper.getUserToken(), getValue(messageFollow), getValue(messageUnfollow),
                getValue(messageSystem), getValue(noticeComment), getValue(noticeLike), getValue(noticeCollect),
                getValue(noticeShare), getValue(pushToFans))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                    }
                });
    }


    private int getValue(boolean state) {
        // true maps to 1 and false to 0.
        return state ? 1 : 0;
    }
}
