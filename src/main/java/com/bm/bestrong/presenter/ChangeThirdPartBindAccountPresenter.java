/*
 * Keeps the third-party binding screen in step with the user record. Each view resume renders the
 * locally saved user at once, then fetches the server copy, stores it and renders again.
 * bingThirdAccount binds a third-party login type and id to the current token and reports the
 * bound type back to the view.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ChangeThirdPartBindAccountView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class ChangeThirdPartBindAccountPresenter extends BasePresenter<ChangeThirdPartBindAccountView>{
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
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<User>>(view) {
                    @Override
                    public void success(BaseData<User> data) {
                        if (checkDataNotNull(data)) {
                            // The fetched user is given the current session token before saving,
                            // so the stored record keeps that token whatever the response held.
                            data.data.setToken(UserHelper.getUserToken());
                            UserHelper.saveUser(data.data);

                            view.renderUserInfo(data.data);
                        }
                    }
                });
    }

    public void bingThirdAccount(final String thirdPartyLoginType, String thirdPartyLoginId) {
        api.bingThirdAccount(UserHelper.getUserToken(), thirdPartyLoginType, thirdPartyLoginId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        // thirdPartyLoginType is final so this callback can pass it back, telling
                        // the view which type was bound.
                        getView().bingThirdAccountSuccess(thirdPartyLoginType);
                    }
                });
    }
}
