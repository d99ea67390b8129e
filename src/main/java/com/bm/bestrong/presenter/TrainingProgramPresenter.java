/*
 * Loads the motions that belong to one body part. The user API is created on attach, and onStart
 * does nothing, so the view must call selectMotionListByBodypartId with the body-part id. Only a
 * non-empty list is passed to obtainProgramData.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.TrainingProgramBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.view.interfaces.TrainingProgramView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class TrainingProgramPresenter extends BasePresenter<TrainingProgramView> {

    private UserApi userApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();

        // The request method depends on this assignment, so it must not be called before the view
        // attaches.
        userApi = getApi(UserApi.class);
    }

    public void selectMotionListByBodypartId(long id){
        userApi.selectMotionListByBodypartId(id)
                .compose(new ResponseTransformer<BaseData<PageListData<TrainingProgramBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<TrainingProgramBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<TrainingProgramBean>> pageListDataBaseData) {
                        // A null or empty list leaves the view without a callback.
                        if(checkListNotNull(pageListDataBaseData.data.list)) {
                            getView().obtainProgramData(pageListDataBaseData.data.list);
                        }
                    }
                });
    }

    @Override
    public void onStart() {
    }
}
