/*
 * Loads the profile page. onStart requests today's training record in yyyy-MM-dd form and passes a
 * checked result to obtainTrainInfo. Every view resume refreshes the unread notice bubble. The
 * view can also call selectTrainRecondListByDate with another date string. The UserApi client is
 * created in onViewAttach and is used by all three request methods.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.OneDayTrainInfoBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.MineView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MinePresenter extends BasePresenter<MineView> {
    private UserApi userApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
    }

    @Override
    protected void onViewResume() {
        countNotice();
    }

    /**
     * dateStr is sent exactly as given; onStart supplies it in yyyy-MM-dd form.
     */
    public void selectTrainRecondListByDate(String dateStr) {
        // Loading is shown before the request. obtainTrainInfo runs only when the reply's data
        // passes checkDataNotNull.
        getView().showLoading();
        userApi.selectTrainRecondListByDate(dateStr, UserHelper.getUserToken())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<OneDayTrainInfoBean>>(view) {
                    @Override
                    public void success(BaseData<OneDayTrainInfoBean> oneDayTrainInfoBeanBaseData) {
                        if (checkDataNotNull(oneDayTrainInfoBeanBaseData)) {
                            getView().obtainTrainInfo(oneDayTrainInfoBeanBaseData.data);
                        }
                    }
                });
    }

    public void countNotice() {
        userApi.countNotice(UserHelper.getUserToken())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<Integer>>(){
                    @Override
                    public void success(BaseData<Integer> data) {
                        // Only whether the count is positive matters: a count of 5 shows the
                        // bubble and a count of 0 hides it.
                        view.showBubble(data.data>0);
                    }
                });
    }

    /**
     * Fetches the food records for searchDate and passes the list to obtainDietList only when it
     * passes checkListNotNull.
     */
    private void selectFoodRecondTypeListByUserIdAndDate(String searchDate) {
        userApi.selectFoodRecondTypeListByUserIdAndDate(searchDate, UserHelper.getUserToken())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<OneDayTrainInfoBean.FoodRecondBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<OneDayTrainInfoBean.FoodRecondBean>> pageListDataBaseData) {
                        if (checkListNotNull(pageListDataBaseData.data.list)) {
                            getView().obtainDietList(pageListDataBaseData.data.list);
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        // The date comes from the device clock and default time zone, so it follows the device's
        // local day.
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateNowStr = sdf.format(d);
        selectTrainRecondListByDate(dateNowStr);
    }
}
