/*
 * Drives a candidate-picking screen for one appointment. onStart reads the appointment id from the
 * view, then getDetail loads the appointment. On success, getDetail triggers getCandidate to load
 * the candidate list, so candidates are requested only after the detail request succeeds.
 * pickCandidate sends the chosen candidate for the same appointment id and passes the list
 * position back, so the view can update that row.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.AppointApi;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CandidateDetail;
import com.bm.bestrong.module.bean.ListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ChooseMemberView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class ChooseMemberPresenter extends BasePresenter<ChooseMemberView> {
    private AppointApi api;
    /**
     * Appointment id taken from the view in onStart; every request in this class uses it.
     */
    private long id;

    @Override
    public void onStart() {
        api = getApi(AppointApi.class);
        id = view.getAppointment().dateId;
        getDetail();
    }

    public void getCandidate() {
        view.showLoading();
        // Unlike the other two calls, the candidate request sends no user token, only the
        // appointment id.
        api.getCandidate(id)
                .compose(new ResponseTransformer<BaseData<ListData<CandidateDetail>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<CandidateDetail>>>(view) {
                    @Override
                    public void success(BaseData<ListData<CandidateDetail>> data) {
                        view.renderData(data.data.list);
                    }
                });
    }

    public void getDetail() {
        api.getAppointDetail(UserHelper.getUserToken(), id)
                .compose(new ResponseTransformer<BaseData<AppointmentDetail>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<AppointmentDetail>>(view) {
                    @Override
                    public void success(BaseData<AppointmentDetail> data) {
                        // The candidate request starts before the detail is rendered. If the
                        // detail request fails, the candidate list is never loaded.
                        getCandidate();
                        view.renderDetail(data.data);
                    }
                });
    }

    public void pickCandidate(Long candidateId, final int position) {
        view.showLoading();
        api.pickCandidate(UserHelper.getUserToken(), id, candidateId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        // The position comes through unchanged from the caller; the response body
                        // is not used.
                        view.onPickCandidateSuccess(position);
                    }
                });
    }

}
