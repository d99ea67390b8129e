/*
 * Pages through the signed-in user's fans and followed users via CircleApi. Both methods send the
 * user token with the base's page number and page size, and both go through the same doPagination.
 * Each hands its page to its own view method. The API is created when the view attaches.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CircleApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.SearchUserView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class SearchUserPresenter extends PagePresenter<SearchUserView> {

    private CircleApi circleApi;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        circleApi = getApi(CircleApi.class);
    }

    /**
     * 获取我的粉丝
     */
    public void getMyFans(final boolean reload) {
        // Fetches only when doPagination allows it. reload goes both to doPagination and to the
        // subscriber.
        if (doPagination(reload)) {
            // The token from UserHelper picks whose fans are listed.
            circleApi.getMyFans(UserHelper.getUserToken(), getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<BaseData<PageListData<User>>>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<User>>>(view, this, reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<User>> pageListDataBaseData) {
                            // The fans list and reload go to obtainFansList.
                            view.obtainFansList(pageListDataBaseData.data.list, reload);
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<User>> result, boolean isDataNotNull) {
                            // totalPage is handed back as the condition value.
                            return result.data.totalPage;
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
     * 获取我的关注
     */
    public void getMyFollow(final boolean reload) {
        // As in getMyFans, nothing is requested when doPagination returns false.
        if (doPagination(reload)) {
            circleApi.getMyFollow(UserHelper.getUserToken(), getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<BaseData<PageListData<User>>>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<User>>>(view, this, reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<User>> pageListDataBaseData) {
                            // The followed-users list goes to obtainFollowList instead.
                            view.obtainFollowList(pageListDataBaseData.data.list, reload);
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<User>> result, boolean isDataNotNull) {
                            // totalPage is handed back as the condition value.
                            return result.data.totalPage;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<User>> result, boolean isDataNotNull) {
                            // Returns null when the subscriber reports no data.
                            return isDataNotNull ? result.data.list : null;
                        }
                    });
        }
    }

}
