/*
 * Fetches a temporary STS token for the view and submits an explanation for an appointment, made
 * of a cause and an images string. The two API objects are set in onViewAttach. getStsToken and
 * pushApply are independent requests, and the view decides when to call each.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.AppointApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.DisagreeAppointView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class DisagreeAppointPresenter extends BasePresenter<DisagreeAppointView> {

    private AppointApi api;
    private UserApi userApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(AppointApi.class);
        userApi = getApi(UserApi.class);
    }

    @Override
    public void onStart() {

    }


    public void getStsToken(){
        userApi.getStsToken(UserHelper.getUserToken()).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<StsTokenBean>>(view) {
            @Override
            public void success(BaseData<StsTokenBean> result) {
                // The token reaches the view only when checkDataNotNull passes; otherwise the
                // success is dropped without a callback.
                if(checkDataNotNull(result)){
                    getView().obtainStsToken(result.data);
                }
            }
        });
    }

    public void pushApply(long appointId, String cause,String images) {

        // The images string is sent as given, with no parsing here.
        api.dateExplain(UserHelper.getUserToken(), appointId, cause,images)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData result) {
                        getView().onApplySuccess();
                    }
                    @Override
                    public boolean operationError(BaseData result, int errCode, String errMsg) {
                        // The view is told about the failure, and the false return value goes back
                        // to ResponseSubscriber.
                        view.onApplyFail();
                        return false;
                    }
                });
    }
}
