/*
 * Loads an appointment's detail for the attendance screen and sends sign-in requests for it. Each
 * time the view resumes, getDetail fetches the appointment for view.getDateId(), copies its
 * condition limits into the detail object and renders it. Only then does it ask whether the
 * candidate team was checked, so the two results always arrive in that order. The three sign-in
 * methods are independent: each shows loading, posts the user token, the date id and the given
 * coordinates, and reports success through its own view callback. The api field is set in onStart
 * and every request uses it.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.AppointApi;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CandidateTeamCheckBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.AttendanceView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class AttendancePresenter extends BasePresenter<AttendanceView> {

    private AppointApi api;
    /**
     * Holds the last appointment loaded by getDetail; it is replaced on every successful load.
     */
    private AppointmentDetail app;
    @Override
    public void onStart() {
        api = getApi(AppointApi.class);
    }

    @Override
    protected void onViewResume() {
        // Runs on every resume, not only on the first start, so the detail is fetched again each
        // time the screen returns to the foreground.
        getDetail(view.getDateId());
    }
    public void getDetail(Long id)
    {
        view.showLoading();
        api.getAppointDetail(UserHelper.getUserToken(),id).compose(new ResponseTransformer<BaseData<AppointmentDetail>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<AppointmentDetail>>(view) {
                    @Override
                    public void success(BaseData<AppointmentDetail> data) {
                        app=data.data;
                        // Copies gender, the min/max age and height limits and the distance from
                        // condition onto detail, so the object passed to renderData carries them
                        // in detail's own fields.
                        app.detail.gender=app.condition.gender;
                        app.detail.ageHigh=app.condition.maxAge;
                        app.detail.ageLow=app.condition.minAge;
                        app.detail.heightHigh=app.condition.maxHeight;
                        app.detail.heightLow=app.condition.minHeight;
                        app.detail.distant=app.condition.distance;
                        view.renderData(app);
                        // Chained inside success, so the team-check request is sent only after the
                        // detail has loaded. It uses view.getDateId() rather than the id argument.
                        findCandidateTeamIsCheck(view.getDateId());
                    }
                });
    }
    public void findCandidateTeamIsCheck(long dateId){
        // Unlike the other requests here, this sends no user token and shows no loading indicator.
        api.findCandidateTeamIsCheck(dateId).compose(new ResponseTransformer<BaseData<CandidateTeamCheckBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<CandidateTeamCheckBean>>(view) {
                    @Override
                    public void success(BaseData<CandidateTeamCheckBean> data) {
                        view.renderCandidateTeamIsCheck(data.data);
                    }
                });
    }
    public void signInByCandidate(long dateId,double longitude,double latitude) {
        view.showLoading();
        api.signInByCandidate(UserHelper.getUserToken(), dateId, longitude, latitude).compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.onSignInByCandidateSuccess();
                    }
                });
    }
    public void signInByLauncher(long dateId,double longitude,double latitude) {
        view.showLoading();
        api.signInByLauncher(UserHelper.getUserToken(), dateId, longitude, latitude).compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.onSignInByLauncherSuccess();
                    }
                });
    }
    public void signInByCandidateReplace(long dateId,long candidateId,double longitude,double latitude) {
        view.showLoading();
        // Same as signInByCandidate except that candidateId is added to the request and success
        // goes to onSignInByCandidateReplaceSuccess.
        api.signInByCandidateReplace(UserHelper.getUserToken(), dateId,candidateId, longitude, latitude).compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.onSignInByCandidateReplaceSuccess();
                    }
                });
    }
}
