/*
 * Shows the user's profile, first from the locally saved user and then from the server. On each
 * resume the cached user is rendered at once, and getUserInfo fetches a fresh copy. A non-empty
 * response gets the current token set on it, is saved through UserHelper and is rendered again.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.BasicInformationView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class BasicInformationPresenter extends BasePresenter<BasicInformationView> {

    private UserApi api;

    @Override
    public void onStart() {
        api = getApi(UserApi.class);
    }

    @Override
    protected void onViewResume() {
        view.renderUserInfo(UserHelper.getUser());
        getUserInfo();
    }

    public void getUserInfo() {
        api.getUserInfo(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<User>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<User>>(view) {
                    @Override
                    public void success(BaseData<User> data) {
                        // An empty response leaves both the saved user and the screen as they
                        // were.
                        if (checkDataNotNull(data)) {
                            // Sets the current token on the fetched user before saving, so the
                            // saved user carries it.
                            data.data.setToken(UserHelper.getUserToken());
                            UserHelper.saveUser(data.data);
                            view.renderUserInfo(data.data);
                        }
                    }
                });
    }
}
