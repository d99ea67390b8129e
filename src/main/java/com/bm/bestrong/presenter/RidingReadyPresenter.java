/*
 * Loads the user's own ride ranking and the head of the friends' ride ranking for the view.
 * onViewAttach obtains the UserApi, and onStart then issues both requests. The two calls run
 * independently, each bound to the presenter's lifecycle and handled by a ResponseSubscriber. A
 * result reaches the view only after its null checks pass.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.ListData;
import com.bm.bestrong.module.bean.UserRunRankBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.RidingReadyView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class RidingReadyPresenter extends BasePresenter<RidingReadyView> {

    private UserApi userApi;
    @Override
    protected void onViewAttach() {
        super.onViewAttach();

        // userApi must be set before onStart, since both ranking calls dereference it.
        userApi = getApi(UserApi.class);
    }

    @Override
    public void onStart() {
        // Both rankings are refetched every time onStart runs, and neither call waits for the
        // other.
        getUserRank();
        getUserFriendRank();
    }

    public void getUserRank() {
        userApi.getUserRidRank(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<UserRunRankBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<UserRunRankBean>>(view){
                    @Override
                    public void success(BaseData<UserRunRankBean> listBaseData) {
                        // Without data the view is not updated at all.
                        if (checkDataNotNull(listBaseData)) {
                            getView().obtainUserRankBean(listBaseData.data);
                        }
                    }
                });
    }

    public void getUserFriendRank() {
        userApi.getUserFriendRidRank(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<ListData<UserRunRankBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<UserRunRankBean>>>(view) {
                    @Override
                    public void success(BaseData<ListData<UserRunRankBean>> listBaseData) {
                        if (checkDataNotNull(listBaseData)) {
                            // An empty or missing list leaves the champion display unchanged.
                            if (checkListNotNull(listBaseData.data.list)) {
                                // Only the first entry is used, taken as the champion in the order
                                // the server sent.
                                getView().renderChampion(listBaseData.data.list.get(0));
                            }
                        }
                    }
                });
    }
}
