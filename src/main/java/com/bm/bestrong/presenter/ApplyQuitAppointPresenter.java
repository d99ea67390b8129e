/*
 * Submits a candidate's request to leave an appointment, after checking locally that a reason was
 * entered.
 */
package com.bm.bestrong.presenter;

import android.text.TextUtils;

import com.bm.bestrong.module.api.AppointApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ApplyQuitAppointView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.ToastMgr;

public class ApplyQuitAppointPresenter extends BasePresenter<ApplyQuitAppointView> {

    private AppointApi api;

    @Override
    public void onStart() {
        // The API field is set in onStart, not on attach, so applyCancelCandidate depends on
        // onStart having run first.
        api = getApi(AppointApi.class);
    }

    public void applyCancelCandidate(Long dateId, Long candidateId, String reason) {
        // TextUtils.isEmpty treats both null and "" as missing. In that case no request is sent
        // and no loading indicator appears; only a toast asks for a reason.
        if (TextUtils.isEmpty(reason)) {
            ToastMgr.show("请填写您退出的原因");
        } else {
            view.showLoading();
            api.applyCancelCandidate(UserHelper.getUserToken(), dateId, candidateId, reason)
                    .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData data) {
                            view.onQuitSuccess();
                        }
                    });
        }
    }

}
