/*
 * Loads the user's gyms as soon as the presenter starts and hands the list to the view. The API is
 * obtained in onViewAttach, which runs before onStart calls getGyms.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CircleApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.GymBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ChooseDynamicGymView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class ChooseDynamicGymPresenter extends BasePresenter<ChooseDynamicGymView> {
    private CircleApi circleApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        circleApi = getApi(CircleApi.class);
    }

    public void getGyms() {
        circleApi.findMyGyms(UserHelper.getUserToken())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<GymBean>>>(view){

                    @Override
                    public void success(BaseData<PageListData<GymBean>> pageListDataBaseData) {
                        // When checkListNotNull rejects the list, the view gets no callback and
                        // keeps whatever it showed before.
                        if (checkListNotNull(pageListDataBaseData.data.list)){
                            getView().obtainGymList(pageListDataBaseData.data.list);
                        }

                    }
                });
    }


    @Override
    public void onStart() {
        getGyms();
    }
}
