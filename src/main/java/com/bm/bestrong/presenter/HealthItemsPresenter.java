/*
 * Shows the user's sport or health items, always after refreshing the STS token. onStart and every
 * onViewResume call getStsToken. Its success handler saves the token through UserHelper and only
 * then calls getData, so items are requested only once a token has been stored. Both api fields
 * are set in onStart.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CoachApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.AddProjectBean;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.ListData;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.HealthItemsView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

import rx.Observable;

public class HealthItemsPresenter extends BasePresenter<HealthItemsView> {
    private CoachApi api;
    private UserApi userApi;

    @Override
    public void onStart() {
        api = getApi(CoachApi.class);
        userApi = getApi(UserApi.class);
        getStsToken();
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        getStsToken();
    }

    public void getStsToken() {
        view.showLoading();
        userApi.getStsToken(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<StsTokenBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<StsTokenBean>>(view) {
                    @Override
                    public void success(BaseData<StsTokenBean> data) {
                        if (checkDataNotNull(data)) {
                            // The token is saved before getData runs. If the response has no data,
                            // neither the save nor the item request happens.
                            UserHelper.saveStsToken(data.data);
                            getData();
                        }
                    }
                });
    }

    public void getData() {
        Observable<BaseData<ListData<AddProjectBean>>> observable;
        // isSport picks the endpoint. Both return the same type, so a single subscription serves
        // either case.
        if (view.isSport()) {
            observable = api.getMySportItems(UserHelper.getUserToken());
        } else {
            observable = api.getMyHealthItems(UserHelper.getUserToken());

        }

        observable.compose(new ResponseTransformer<BaseData<ListData<AddProjectBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<AddProjectBean>>>(view) {
                    @Override
                    public void success(BaseData<ListData<AddProjectBean>> data) {
                        if (checkDataNotNull(data)) {
                            view.renderItems(data.data.list);
                        }
                    }
                });
    }
}
