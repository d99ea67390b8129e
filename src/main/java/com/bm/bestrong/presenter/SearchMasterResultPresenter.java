/*
 * Searches users by keyword a page at a time through CircleApi and passes each page to the view.
 * Requests use the base's page number but a fixed page size of 30. The API is created when the
 * view attaches.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CircleApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.view.interfaces.SearchMasterResultView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class SearchMasterResultPresenter extends PagePresenter<SearchMasterResultView> {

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
     * 搜索用户
     */
    public void searchUser(String searchKey, final boolean reload) {
        // No request is made when doPagination returns false.
        if (doPagination(reload)) {
            // The page size is the literal 30, not getPageSize().
            circleApi.searchUser(searchKey, getPageNo(), 30)
                    .compose(new ResponseTransformer<BaseData<PageListData<User>>>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<User>>>(view, this, reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<User>> pageListDataBaseData) {
                            view.obtainResult(pageListDataBaseData.data.list, reload);
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<User>> result, boolean isDataNotNull) {
                            // totalPage is returned as the subscriber's condition value.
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
