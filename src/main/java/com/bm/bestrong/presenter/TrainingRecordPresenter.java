/*
 * Loads the training record of a single day. onStart formats today's date and requests that day.
 * The view can also call selectTrainRecondListByDate for another date. Each call shows loading
 * first, and the response's data is forwarded to obtainTrainInfo only when it is present.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.OneDayTrainInfoBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.TrainingRecordView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TrainingRecordPresenter extends BasePresenter<TrainingRecordView> {

    private UserApi userApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
    }

    /**
     * Loads the training records of one day.
     * @param date day in yyyy-MM-dd form
     */
    public void selectTrainRecondListByDate(String date){
        // Loading is shown before the request is built, so it is visible for the whole round trip.
        getView().showLoading();
        userApi.selectTrainRecondListByDate(date,UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<OneDayTrainInfoBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<OneDayTrainInfoBean>>(view) {
                    @Override
                    public void success(BaseData<OneDayTrainInfoBean> oneDayTrainInfoBeanBaseData) {

                        // When the response data is null, obtainTrainInfo is not called.
                        if(checkDataNotNull(oneDayTrainInfoBeanBaseData)){
                            getView().obtainTrainInfo(oneDayTrainInfoBeanBaseData.data);
                        }
                    }
                });

    }

    @Override
    public void onStart() {

        Date d = new Date();
        // The pattern gives a four-digit year, a two-digit month and a two-digit day joined by
        // hyphens, the form the date parameter expects. It uses the device's default time zone, so
        // "today" is the local calendar day.
        SimpleDateFormat sdf=   new   SimpleDateFormat("yyyy-MM-dd");
        String dateNowStr  =sdf.format(d);
        selectTrainRecondListByDate(dateNowStr);
    }
}
