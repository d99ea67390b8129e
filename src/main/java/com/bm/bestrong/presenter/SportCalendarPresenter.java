/*
 * Fetches the user's training calendar for one day, week or month. Each method shows loading,
 * calls UserApi with the user token and the caller's date string, and passes the response data to
 * the matching view method when checkDataNotNull passes. The API is created when the view
 * attaches.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CalendarTrainDayBean;
import com.bm.bestrong.module.bean.CalendarTrainMonthBean;
import com.bm.bestrong.module.bean.CalendarTrainWeekBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.SportCalendarView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class SportCalendarPresenter extends BasePresenter<SportCalendarView> {

    private UserApi userApi;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
    }

    /**
     * 按日获取运动日历
     */
    public void getTrainCalendarByDay(String date) {
        // Loading is shown before the request starts.
        getView().showLoading();
        // date is sent as given, without parsing or checks.
        userApi.trainCalendarByDay(UserHelper.getUserToken(), date)
                .compose(new ResponseTransformer<BaseData<CalendarTrainDayBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<CalendarTrainDayBean>>(view) {
                    @Override
                    public void success(BaseData<CalendarTrainDayBean> resp) {
                        // When checkDataNotNull fails, the view gets no day callback.
                        if (checkDataNotNull(resp)) {
                            getView().obtainTrainCalendarByDay(resp.data);
                        }
                    }
                });
    }

    /**
     * 按周获取运动日历
     */
    public void getTrainCalendarByWeek(String yearWeek) {
        // Loading is shown before the request, as in the day method.
        getView().showLoading();
        // yearWeek is sent as given.
        userApi.trainCalendarByWeek(UserHelper.getUserToken(), yearWeek)
                .compose(new ResponseTransformer<BaseData<CalendarTrainWeekBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<CalendarTrainWeekBean>>(view) {
                    @Override
                    public void success(BaseData<CalendarTrainWeekBean> resp) {
                        // When checkDataNotNull fails, the view gets no week callback.
                        if (checkDataNotNull(resp)) {
                            getView().obtainTrainCalendarByWeek(resp.data);
                        }
                    }
                });
    }

    /**
     * 按月获取运动日历
     */
    public void getTrainCalendarByMonth(String yearMonth) {
        // Loading is shown before the request, as in the day method.
        getView().showLoading();
        // yearMonth is sent as given.
        userApi.trainCalendarByMonth(UserHelper.getUserToken(), yearMonth)
                .compose(new ResponseTransformer<BaseData<CalendarTrainMonthBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<CalendarTrainMonthBean>>(view) {
                    @Override
                    public void success(BaseData<CalendarTrainMonthBean> resp) {
                        // When checkDataNotNull fails, the view gets no month callback.
                        if (checkDataNotNull(resp)) {
                            getView().obtainTrainCalendarByMonth(resp.data);
                        }
                    }
                });
    }

}
