/*
 * Loads and saves privacy settings. onStart gets UserApi and immediately fetches the current
 * settings for the view. update sends three values back: two booleans as 1/0 flags and a
 * comment-permission string.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.PrivacySetting;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.PrivacySettingView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.ResponseSubscriber;

public class PrivacySettingPresenter extends BasePresenter<PrivacySettingView> {
    private UserApi api;

    @Override
    public void onStart() {
        api = getApi(UserApi.class);
        // getData has to come after the api assignment because it dereferences api.
        getData();
    }

    public void getData() {
        view.showLoading();
        api.getPrivacySetting(UserHelper.getUserToken()).compose(new ResponseTransformer<BaseData<PrivacySetting>>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<PrivacySetting>>(view) {
            @Override
            public void success(BaseData<PrivacySetting> data) {
                view.renderSetting(data.data);
            }
        });
    }

    public void update(boolean findMeByPhone, boolean findMeByLocation, String whoCanComment) {
        // whoCanComment is sent unchanged; only the two booleans are converted by getValue.
        api.updatePrivacySetting(
                UserHelper.getUserToken(),
                getValue(findMeByPhone),
                getValue(findMeByLocation),
                whoCanComment).compose(new ResponseTransformer<BaseData>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            // A successful update calls nothing on the view.
            @Override
            public void success(BaseData data) {

            }
        });
    }

    /**
     * Maps true to 1 and false to 0; for example, update(true, false, x) sends 1 and then 0.
     */
    private int getValue(boolean is) {
        return is ? 1 : 0;
    }
}
