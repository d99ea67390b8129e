/*
 * Loads the health-item and sport-item lists for the add-project screen from CircleApi, and each
 * request carries the current user's token. Both requests deliver their list through the same view
 * callback, obtainHeathItems, so the view has to know which list it asked for. Each list is passed
 * on exactly as returned, with no emptiness check.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CircleApi;
import com.bm.bestrong.module.bean.AddProjectBean;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.AddProjectView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class AddProjectPresenter extends BasePresenter<AddProjectView> {
    private CircleApi circleApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        circleApi = getApi(CircleApi.class);
    }

    @Override
    public void onStart() {

    }

    /**
     * 查找健康项目列表
     */
    public void findHeathItems(){
        // The token from UserHelper identifies the user to the server. The returned list reaches
        // the view even when it is empty.
        circleApi.findHealthItems(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<PageListData<AddProjectBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<AddProjectBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<AddProjectBean>> data) {
                        getView().obtainHeathItems(data.data.list);
                    }
                });
}

    /**
     * 查找运动项目列表
     */
    public void findSportItems(){
        // Works the same way as findHeathItems; only the endpoint differs.
        circleApi.findSportItems(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<PageListData<AddProjectBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<AddProjectBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<AddProjectBean>> data) {
                        getView().obtainHeathItems(data.data.list);
                    }
                });
    }
}
