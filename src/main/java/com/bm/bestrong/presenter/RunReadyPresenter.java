/*
 * Loads the user's run ranking and the top entry of the friends' run ranking whenever the view
 * resumes. onViewAttach obtains the UserApi, while onStart does nothing, so onViewResume is where
 * both requests are issued. Each request is bound to the presenter's lifecycle and handled by a
 * ResponseSubscriber. A result reaches the view only after its null checks pass.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.ListData;
import com.bm.bestrong.module.bean.UserRunRankBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.RunReadyView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class RunReadyPresenter extends BasePresenter<RunReadyView> {

    private UserApi userApi;

    @Override
    public void onStart() {
    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();

        // Both ranking calls dereference userApi, so they are valid only after attach.
        userApi = getApi(UserApi.class);
    }

    public void getUserRank() {
        userApi.getUserRank(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<UserRunRankBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<UserRunRankBean>>(view) {
                    @Override
                    public void success(BaseData<UserRunRankBean> listBaseData) {
                        // A response without data leaves the view untouched.
                        if (checkDataNotNull(listBaseData)) {
                            getView().obtainUserRankBean(listBaseData.data);
                        }
                    }
                });
    }

    public void getUserFriendRank() {
        userApi.getUserFriendRank(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<ListData<UserRunRankBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<UserRunRankBean>>>(view) {
                    @Override
                    public void success(BaseData<ListData<UserRunRankBean>> listBaseData) {
                        if (checkDataNotNull(listBaseData)) {
                            if (checkListNotNull(listBaseData.data.list)) {
                                // The first list entry is rendered as the champion; further
                                // entries are ignored.
                                getView().renderChampion(listBaseData.data.list.get(0));
                            }
                        }
                    }
                });
    }

    @Override
    protected void onViewResume() {
        // Refetching on every resume shows rankings updated after another screen, such as a
        // finished run, without needing a manual refresh.
        getUserRank();
        getUserFriendRank();
    }
}
