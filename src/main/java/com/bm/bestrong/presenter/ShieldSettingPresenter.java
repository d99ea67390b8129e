/*
 * Shows the user's block list page by page and removes users from it. onViewResume reloads the
 * first page each time, and a successful removal reloads it again. The API is created in onStart,
 * so both methods depend on onStart having run.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ShieldSettingView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.List;

public class ShieldSettingPresenter extends PagePresenter<ShieldSettingView> {

    private UserApi api;

    @Override
    public void onStart() {
        api = getApi(UserApi.class);
    }

    @Override
    protected void onViewResume() {
        // Each resume starts again from a reload.
        getData(true);
    }

    /**
     * 黑名单
     */
    public void getData(final boolean reload) {
        if (doPagination(reload)) {
            // Loading is shown only for a reload; further pages load without it.
            if (reload)
                view.showLoading();
            api.blockList(UserHelper.getUserToken(), getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<BaseData<PageListData<User>>>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<User>>>(view, this, reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<User>> data) {
                            view.renderList(data.data.list, reload);
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<User>> result, boolean isDataNotNull) {
                            // totalPage only when there is data; otherwise null.
                            return isDataNotNull ? result.data.totalPage : null;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<User>> result, boolean isDataNotNull) {
                            // Returns null when the subscriber reports no data.
                            return isDataNotNull ? result.data.list : null;
                        }
                    });
        }
    }

    /**
     * 移出黑名单
     */
    public void removeBlock(Long id) {
        view.showLoading();
        // Sends the user token and the id to unblock.
        api.removeBlock(UserHelper.getUserToken(), id)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        // The list is fetched again with reload instead of dropping the row
                        // locally.
                        getData(true);
                    }
                });
    }
}
