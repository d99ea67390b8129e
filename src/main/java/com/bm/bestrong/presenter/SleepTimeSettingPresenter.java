/*
 * Sends a sleep-record time update for the signed-in user and tells the view when it succeeds. The
 * API is created when the view attaches.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.SleepTimeSettingView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class SleepTimeSettingPresenter extends BasePresenter<SleepTimeSettingView> {

    private UserApi userApi;

    public SleepTimeSettingPresenter() {
    }

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
    }

    /**
     * 睡眠记录时间设置
     */
    public void updateSleepRecond(String sleepRecondTime, String sleepRecondId) {
        // The time and record id are passed as given, plus the stored user token. No loading
        // indicator is shown here.
        userApi.updateSleepRecond(sleepRecondTime, sleepRecondId, UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        // Only success reaches the view from this class.
                        getView().updateSleepRecondSuccess();
                    }
                });
    }
}
