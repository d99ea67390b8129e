/*
 * Loads one feedback entry for the id the view supplies and renders it. onStart creates the api
 * and requests straight away, and getData can be called again later to reload the same id.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.Feedback;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.FeedbackDetailView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.ResponseSubscriber;

public class FeedbackDetailPresenter extends BasePresenter<FeedbackDetailView> {
    private UserApi api;

    @Override
    public void onStart() {
        api = getApi(UserApi.class);
        getData();
    }

    public void getData() {
        view.showLoading();
        api.feedbackDetail(UserHelper.getUserToken(), view.getId())
                .compose(new ResponseTransformer<BaseData<Feedback>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<Feedback>>(view) {
                    @Override
                    public void success(BaseData<Feedback> data) {
                        // data.data goes to the view without a null check, so renderData gets
                        // whatever the response carries.
                        view.renderData(data.data);
                    }
                });
    }
}
