/*
 * Reads the food records for one date and record type, and saves a change to one record, for
 * DietRecordView. menuApi is set in onViewAttach, so both calls need the view attached. Each
 * request passes the user token as its last argument and is bound to the presenter lifecycle. A
 * success is forwarded straight to the view, and failures are left to ResponseSubscriber.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.MenuApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.OneDayFoodRecondBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.DietRecordView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

/**
 * 饮食记录
 */

public class DietRecordPresenter extends BasePresenter<DietRecordView> {
    /**
     * Null until onViewAttach runs.
     */
    private MenuApi menuApi;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        menuApi=getApi(MenuApi.class);
    }

    public void selectFoodRecondByDateAndRecondTypeId(final String date, final String recordTypeId){

        menuApi.selectFoodRecondByDateAndRecondTypeId(date,recordTypeId,UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<OneDayFoodRecondBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<OneDayFoodRecondBean>>(view) {
                    @Override
                    public void success(BaseData<OneDayFoodRecondBean> result) {

                        // result.data is given to the view without a null check.
                        getView().obtainFoodRecond(result.data);

                    }
                });
    }

    public void updateFoodRecond(final String foodRecondTime,final String foodRecondId, final String foodDetail){
        // The record's time, id and detail text are sent exactly as given, followed by the user
        // token.
        menuApi.updateFoodRecond(foodRecondTime,foodRecondId,foodDetail,UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData result) {

                        getView().obtainUpdateSuccess();
                    }
                });
    }
}
