/*
 * Fetches the user's coach status and coach review status for the become-coach screen. On each
 * resume it fires both requests with the user token at the same time. They run independently, so
 * either renderStatus or renderCoachExamineStatus may reach the view first, and a failure of one
 * does not stop the other. Neither request shows a loading indicator.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CoachApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CoachExamineStatus;
import com.bm.bestrong.module.bean.CoachStatus;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.BecomeCoachView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class BecomeCoachPresenter extends BasePresenter<BecomeCoachView> {

    private CoachApi api;

    @Override
    public void onStart() {
        api = getApi(CoachApi.class);
    }

    @Override
    protected void onViewResume() {
        // Runs the base resume logic before sending requests.
        super.onViewResume();
        checkStatus();
        findCoachStatus();
    }

    public void checkStatus() {
        api.checkStatus(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<CoachStatus>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<CoachStatus>>(view) {
                    @Override
                    public void success(BaseData<CoachStatus> data) {
                        view.renderStatus(data.data);
                    }
                });
    }
    public void findCoachStatus() {
        api.findCoachStatus(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<CoachExamineStatus>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<CoachExamineStatus>>(view) {
                    @Override
                    public void success(BaseData<CoachExamineStatus> data) {
                        view.renderCoachExamineStatus(data.data);
                    }
                });
    }
}
