/*
 * Looks up the user behind a scanned QR code. findByQrCode shows loading, sends the code string
 * without a user token, and passes the returned QrUser to the view's obtainQrUser. The CircleApi
 * is created in onViewAttach, so the view must be attached first.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CircleApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.QrUser;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.view.interfaces.CaptureView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class CapturePresenter extends BasePresenter<CaptureView> {
    private CircleApi circleApi;

    @Override
    public void onStart() {

    }
    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        circleApi = getApi(CircleApi.class);
    }
    public void findByQrCode(String qrcode){
        view.showLoading();
        circleApi.findByQrCode(qrcode)
                .compose(new ResponseTransformer<BaseData<QrUser>>(this.bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<QrUser>>(view) {
                    @Override
                    public void success(BaseData<QrUser> baseData) {
                        getView().obtainQrUser(baseData.data);
                    }
                });
    }
}
