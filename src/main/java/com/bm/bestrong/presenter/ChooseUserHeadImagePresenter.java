/*
 * Changes the user's avatar in two stages. On start it requests an STS token and passes it to the
 * view. uploadAvatar then starts a file upload through UploadUtils and listens on the RxBus for a
 * String, treating each one received as the uploaded file's key. uploadImageKey writes that key to
 * the profile field "avatar" and then to the stored user.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UploadUtils;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ChooseUserHeadImageView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;

import rx.Subscription;

public class ChooseUserHeadImagePresenter extends BasePresenter<ChooseUserHeadImageView> {

    private UserApi userApi;
    /**
     * Held so that a repeated uploadAvatar can drop the earlier bus listener. Without it, each
     * pick would add another listener, and one posted key would update the profile once per
     * listener.
     */
    private Subscription avatarKeySubscription;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
    }

    @Override
    public void onStart() {
        getStsToken();
    }

    public void getStsToken() {
        userApi.getStsToken(UserHelper.getUserToken()).compose(new ResponseTransformer<BaseData<StsTokenBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<StsTokenBean>>(view) {
                    @Override
                    public void success(BaseData<StsTokenBean> stsTokenBeanBaseData) {
                        if (checkDataNotNull(stsTokenBeanBaseData)) {
                            getView().obtainStsToken(stsTokenBeanBaseData.data);
                        }

                    }
                });
    }

    public void uploadAvatar(String avatar) {
        view.showLoading();
        UploadUtils.uploadFile(avatar, getContext());
        if (avatarKeySubscription != null) {
            avatarKeySubscription.unsubscribe();
        }
        // The uploaded file's key arrives over the RxBus; only the latest pick's listener stays.
        avatarKeySubscription = RxBus.getDefault().toObservable(String.class)
                .compose(new ResponseTransformer<String>(bindToLifeCycle()))
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        // Any String posted on the default bus while this listener is alive is
                        // taken as an avatar key.
                        uploadImageKey(data);
                    }
                });

    }


    private void uploadImageKey(final String key) {
        userApi.updateProfile(UserHelper.getUserToken(), "avatar", key)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        // The user is read fresh from UserHelper here rather than cached in a
                        // field, so the key is applied to the currently stored copy.
                        final User user = UserHelper.getUser();
                        if (user != null) {
                            user.setAvatar(key);
                            UserHelper.saveUser(user);
                        }
                        // uploadSuccess is called even when no stored user exists.
                        view.uploadSuccess();
                    }
                });
    }

}
