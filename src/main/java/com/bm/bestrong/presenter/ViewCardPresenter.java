/*
 * Shows the coach's work card after fetching a fresh STS token. onStart creates both APIs and
 * calls getStsToken. On success the token is stored through UserHelper.saveStsToken, and getData
 * then requests the work card and renders it. The two requests run strictly one after the other:
 * the card is asked for only after a non-null token has been saved.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CoachApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.module.bean.WorkCard;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ViewCardView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class ViewCardPresenter extends BasePresenter<ViewCardView> {
    private CoachApi api;
    private UserApi userApi;

    @Override
    public void onStart() {
        api = getApi(CoachApi.class);
        userApi = getApi(UserApi.class);

        // The APIs must be assigned before this call, because getStsToken and getData both use
        // them.
        getStsToken();
    }

    public void getStsToken() {
        // Loading is shown here and again in getData, once for each request in the chain.
        view.showLoading();
        userApi.getStsToken(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<StsTokenBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<StsTokenBean>>(view) {
                    @Override
                    public void success(BaseData<StsTokenBean> data) {
                        // A null token ends the chain here, so the card is never requested.
                        if (checkDataNotNull(data)) {
                            UserHelper.saveStsToken(data.data);

                            getData();
                        }
                    }
                });
    }

    public void getData() {
        // getData can also be called on its own, in which case no new token is fetched first.
        view.showLoading();
        api.getWorkCard(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<WorkCard>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<WorkCard>>(view) {
                    @Override
                    public void success(BaseData<WorkCard> data) {
                        if (checkDataNotNull(data)) {
                            // The outer presenter's view is named explicitly because the code runs
                            // inside the anonymous subscriber.
                            ViewCardPresenter.this.view.renderWorkCard(data.data);
                        }
                    }
                });
    }
}
