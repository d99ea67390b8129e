/*
 * Edits the nickname. onStart renders the locally saved one; update sends it as the nickName
 * profile field and, on success, writes it into the cached user and saves that.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ChangeUserNameView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class ChangeUserNamePresenter extends BasePresenter<ChangeUserNameView> {
    private UserApi userApi;
    /**
     * Snapshot taken once in onStart; update changes and saves this same object.
     */
    private User user;

    @Override
    public void onStart() {
        userApi = getApi(UserApi.class);
        user = UserHelper.getUser();

        // A missing user shows an empty name.
        view.renderNickname(user == null ? "" : user.getNickName());
    }

    public void update(final String nickName) {
        view.showLoading();
        userApi.updateProfile(UserHelper.getUserToken(), "nickName", nickName)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        // Without a cached user, the server change still reports success, but
                        // nothing is saved locally.
                        if (user != null) {
                            user.setNickName(nickName);
                            UserHelper.saveUser(user);
                        }

                        view.updateSuccess();
                    }
                });
    }
}
