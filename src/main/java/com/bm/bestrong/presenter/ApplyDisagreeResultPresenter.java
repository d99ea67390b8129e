/*
 * Drives the screen that shows the result of an objection to an appointment. It loads the
 * appointment detail and the objection detail, fetches the platform's customer-service phone
 * number, lets the user withdraw the objection, and runs a minute-by-minute countdown. Every
 * request goes through AppointApi with the user token except the phone lookup, which sends no
 * token. revokeDateExplain takes the appointment id from the view rather than from a parameter.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.AppointApi;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.DisagreeDetailBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ApplyDisagreeResultView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.RxBusSubscriber;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class ApplyDisagreeResultPresenter extends BasePresenter<ApplyDisagreeResultView> {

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

    public void getDateExplainDetail(long dateId) {
        api.getDateExplainDetail(UserHelper.getUserToken(), dateId)
                .compose(new ResponseTransformer<BaseData<DisagreeDetailBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<DisagreeDetailBean>>(view) {
                    @Override
                    public void success(BaseData<DisagreeDetailBean> data) {
                        view.renderDateExplainDetail(data.data);
                    }
                });
    }

    /**
     * 获取平台客服电话
     */
    public void getCustomPhone() {
        api.customPhone()
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        // data.data is turned into text with String.valueOf, so whatever type the
                        // server returns is shown in its string form, and a null value becomes the
                        // text "null".
                        view.obtainCustomPhone(String.valueOf(data.data));
                    }
                });
    }

    /**
     * 取消反对决定
     */
    public void revokeDateExplain() {
        view.showLoading();
        api.revokeDateExplain(UserHelper.getUserToken(), view.getDateId())
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.onCancelDisagreeSuccess();
                    }
                });
    }


    public void timeCountDown(final int minutes) {
        // With zero or negative minutes no timer starts, so the view receives no countdown values
        // at all.
        if (minutes > 0) {
            // interval emits 0 at once and then 1, 2, and so on, one minute apart. The map below
            // turns each tick into the minutes left.
            Observable.interval(0, 1, TimeUnit.MINUTES)
                    .map(new Func1<Long, Integer>() {
                        @Override
                        public Integer call(Long increaseTime) {
                            // The result is the minutes left after increaseTime ticks.
                            // take(minutes + 1) ends the otherwise endless interval on 0. Example:
                            // minutes = 3 gives 3, 2, 1, 0 at 0, 1, 2 and 3 minutes.
                            return minutes - increaseTime.intValue();
                        }
                    })
                    .take(minutes + 1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RxBusSubscriber<Integer>() {
                        @Override
                        public void receive(Integer totalMinutes) {
                            // observeOn delivers each value on the Android main thread, because
                            // interval ticks on a background scheduler. The subscription ends when
                            // the activity is destroyed.
                            view.renderCountTime(totalMinutes);
                        }
                    });
        }
    }
}
