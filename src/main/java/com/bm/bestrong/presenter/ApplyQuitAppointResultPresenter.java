/*
 * Backs the screen shown after a candidate has asked to leave an appointment. It loads the
 * appointment detail, runs a countdown of remaining minutes, and lets the candidate withdraw the
 * request. The withdraw call takes both the appointment id and the candidate id from the view. The
 * countdown reports each minute to renderCountTime on the main thread until the activity is
 * destroyed.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.AppointApi;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ApplyQuitAppointResultView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.RxBusSubscriber;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class ApplyQuitAppointResultPresenter extends BasePresenter<ApplyQuitAppointResultView> {

    private AppointApi api;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(AppointApi.class);
    }

    @Override
    public void onStart() {

    }

    public void getDetail(long dateId) {
        api.getAppointDetail(UserHelper.getUserToken(), dateId)
                .compose(new ResponseTransformer<BaseData<AppointmentDetail>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<AppointmentDetail>>(view) {
                    @Override
                    public void success(BaseData<AppointmentDetail> data) {
                        view.renderData(data.data);
                    }
                });
    }

    public void timeCountDown(final int minutes) {
        // minutes is not checked before the timer starts. With 0, the timer emits a single 0
        // immediately and then completes.
        Observable.interval(0, 1, TimeUnit.MINUTES)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        // The result is the minutes left after increaseTime ticks. With minutes =
                        // 2 the view receives 2, 1, 0, one minute apart, and take(minutes + 1)
                        // then ends the stream.
                        return minutes - increaseTime.intValue();
                    }
                })
                .take(minutes + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxBusSubscriber<Integer>() {
                    @Override
                    public void receive(Integer totalMinutes) {
                        view.renderCountTime(totalMinutes);
                    }
                });
    }

    /**
     * 取消退出申请
     */
    public void cancelApplyQuit() {
        view.showLoading();
        // Both ids are read from the view, so it must already hold the appointment and candidate
        // it is showing.
        api.revokeApplyCancelCandidate(UserHelper.getUserToken(), view.getDateId(), view.getCandidateId())
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.onCancelApplyQuitSuccess();
                    }
                });
    }
}
