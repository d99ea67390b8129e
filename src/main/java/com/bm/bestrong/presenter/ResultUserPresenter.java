/*
 * Runs a paged user search and hands each page of results to the view. The SearchApi is obtained
 * when the view attaches, and searchUser sends a request only when the inherited doPagination
 * accepts it. The response is bound to the presenter's lifecycle and handled by a
 * PaginationSubscriber. Its hooks pass non-empty lists to obtainUserList, report the empty case
 * through obtainDataIsNull, and supply the list and totalPage to the pagination logic.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.SearchApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.view.interfaces.ResultUserView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class ResultUserPresenter extends PagePresenter<ResultUserView> {
    private SearchApi searchApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        searchApi=getApi(SearchApi.class);
    }

    @Override
    public void onStart() {

    }
    public void searchUser(String searchKey,boolean isReset){
        // The request is skipped entirely when doPagination(isReset) returns false; getPageNo and
        // getPageSize are read only after it accepts.
        if (doPagination(isReset)) {
            searchApi.searchUser(searchKey, getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<BaseData<PageListData<User>>>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<User>>>(view, this,isReset) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<User>> listBaseData) {
                            view.obtainUserList(listBaseData.data.list,isReset);
                        }

                        @Override
                        protected void onDataIsNull() {
                            view.obtainDataIsNull();
                        }
                        @Override
                        protected Object getCondition(BaseData<PageListData<User>> listBaseData, boolean dataIsNotNull) {
                            // totalPage is the value handed back as the paging condition, read
                            // regardless of dataIsNotNull.
                            return listBaseData.data.totalPage;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<User>> listBaseData, boolean dataIsNotNull) {
                            // The list is returned only when the subscriber reports non-null data;
                            // otherwise null.
                            return dataIsNotNull ? listBaseData.data.list : null;
                        }

                    });
        }

    }
}
