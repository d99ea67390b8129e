/*
 * Keeps the personal-center screen's user info and unread-notification count current. Each resume
 * renders the cached user at once, then refreshes both values from the server. api is assigned in
 * onStart, and both request methods dereference it.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.PersonCenterView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class PersonCenterPresenter extends BasePresenter<PersonCenterView> {
    private UserApi api;

    @Override
    public void onStart() {
        api = getApi(UserApi.class);
    }

    @Override
    protected void onViewResume() {
        // The cached user is shown first so the screen is filled before any network reply;
        // getUserInfo re-renders later with fresh data.
        view.renderUserInfo(UserHelper.getUser());
        getUserInfo();
        countNotice();
    }

    public void getUserInfo() {
        api.getUserInfo(UserHelper.getUserToken()).compose(new ResponseTransformer<BaseData<User>>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<User>>(view) {
            @Override
            public void success(BaseData<User> data) {
                if (checkDataNotNull(data)) {
                    // The fetched user has the current token set on it before saving, so the saved
                    // record keeps the token in use. Data that fails checkDataNotNull is neither
                    // saved nor rendered.
                    data.data.setToken(UserHelper.getUserToken());
                    UserHelper.saveUser(data.data);
                    view.renderUserInfo(data.data);
                }
            }
        });
    }

    public void countNotice() {
        // Unlike getUserInfo, this subscriber is built without the view. The count in data.data
        // goes to the view unchanged.
        api.countNotice(UserHelper.getUserToken()).compose(new ResponseTransformer<BaseData<Integer>>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<Integer>>() {
            @Override
            public void success(BaseData<Integer> data) {
                view.renderNotificationUnreadCount(data.data);
            }
        });
    }
}
