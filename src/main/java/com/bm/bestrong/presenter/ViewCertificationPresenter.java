/*
 * Shows the coach's certification after refreshing the STS token. onStart creates the coach and
 * user APIs, then starts getStsToken. A non-null token is saved through UserHelper.saveStsToken,
 * and only then does getData request the certification and pass it to renderCertification. The
 * certification request therefore always follows a successfully stored token when it comes from
 * onStart.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CoachApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.Certification;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ViewCertificationView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class ViewCertificationPresenter extends BasePresenter<ViewCertificationView> {
    private CoachApi api;
    private UserApi userApi;

    @Override
    public void onStart() {
        api = getApi(CoachApi.class);
        userApi = getApi(UserApi.class);

        // This runs after both API fields are set; reversing the order would make the request
        // dereference null.
        getStsToken();
    }

    public void getStsToken() {
        // Loading is shown for the token request, and getData shows it again for the certification
        // request.
        view.showLoading();
        userApi.getStsToken(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<StsTokenBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<StsTokenBean>>(view) {
                    @Override
                    public void success(BaseData<StsTokenBean> data) {
                        // When the token data is null the chain stops and getData is never called.
                        if (checkDataNotNull(data)) {
                            UserHelper.saveStsToken(data.data);

                            getData();
                        }
                    }
                });
    }

    public void getData() {
        // Calling getData directly skips the token step and uses whatever token is already stored.
        view.showLoading();
        api.getCertification(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<Certification>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<Certification>>(view) {
                    @Override
                    public void success(BaseData<Certification> data) {
                        if (checkDataNotNull(data)) {
                            // The certification reaches the view only when the response data is
                            // non-null.
                            ViewCertificationPresenter.this.view.renderCertification(data.data);
                        }
                    }
                });
    }
}
