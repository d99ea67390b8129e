/*
 * Shows the stored user's sex and saves a new choice through the profile update call. The value is
 * sent as the string form of the int under the field name "sex". The local user copy is updated
 * and persisted only after the server accepts the change.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ChooseSexView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class ChooseSexPresenter extends BasePresenter<ChooseSexView> {
    private UserApi userApi;
    private User user;

    @Override
    public void onStart() {
        userApi = getApi(UserApi.class);
        user = UserHelper.getUser();
        // Without a stored user the view is shown 0.
        view.renderSex(user == null ? 0 : user.getSex());
    }

    public void update(final int sex) {
        view.showLoading();
        userApi.updateProfile(UserHelper.getUserToken(), "sex", sex + "")
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        // When no user was stored, the server update still happens and the view is
                        // still told it succeeded.
                        if (user != null) {
                            user.setSex(sex);
                            UserHelper.saveUser(user);
                        }
                        view.updateSuccess();
                    }
                });
    }
}
