/*
 * Sends a decision on a candidate's request to leave an appointment, using the appointment and
 * candidate ids held by the view.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.AppointApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ApplyQuitDetailView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class ApplyQuitDetailPresenter extends BasePresenter<ApplyQuitDetailView> {

    private AppointApi api;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(AppointApi.class);
    }

    @Override
    public void onStart() {

    }

    /**
     * isAgree is sent as given and passed back to onDealCancelApplySuccess, so the view learns
     * which decision was recorded. It is final so the anonymous subscriber can read it.
     */
    public void dealApplyCancelCandidate(final int isAgree) {
        view.showLoading();
        api.dealApplyCancelCandidate(UserHelper.getUserToken(), view.getDateId(), view.getCandidateId(), isAgree)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.onDealCancelApplySuccess(isAgree);
                    }
                });
    }
}
