/*
 * Loads the cached user's profile text into the view on start. On update it sends the new text to
 * the server under the field name "profile", then mirrors it into the cached user.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.PersonIntroduceView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class PersonIntroducePresenter extends BasePresenter<PersonIntroduceView> {
    private UserApi userApi;
    private User user;

    @Override
    public void onStart() {
        userApi = getApi(UserApi.class);
        user = UserHelper.getUser();
        // When there is no cached user, an empty string is rendered instead of a profile.
        view.renderIntroduce(user == null ? "" : user.getProfile());
    }

    /**
     * intro is final because the success callback below captures it.
     */
    public void update(final String intro) {
        view.showLoading();
        userApi.updateProfile(UserHelper.getUserToken(), "profile", intro)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData o) {
                        // With no cached user only the server copy changes; updateSuccess is still
                        // called either way.
                        if (user != null) {
                            user.setProfile(intro);
                            UserHelper.saveUser(user);
                        }
                        view.updateSuccess();
                    }
                });
    }
}
