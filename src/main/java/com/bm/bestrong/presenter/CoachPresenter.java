/*
 * Looks up famous coaches using a filter object supplied by the caller and passes the resulting
 * list to the view. Nothing loads on start. The view has to call findFamousCoach, which depends on
 * onViewAttach having created the API.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CircleApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CoachFilterBean;
import com.bm.bestrong.module.bean.FamousCoachBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.view.interfaces.CoachView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class CoachPresenter extends BasePresenter<CoachView> {
    private CircleApi circleApi;

    @Override
    public void onStart() {
    }


    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        circleApi = getApi(CircleApi.class);
    }

    public void findFamousCoach(CoachFilterBean coachFilterBean) {
        circleApi.findFamousCoach(coachFilterBean)
                .compose(new ResponseTransformer<BaseData<PageListData<FamousCoachBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<FamousCoachBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<FamousCoachBean>> pageListDataBaseData) {
                        // The list is passed on without a null or empty check, so the view
                        // receives it exactly as returned.
                        getView().obtainCoachList(pageListDataBaseData.data.list);
                    }
                });
    }
}
