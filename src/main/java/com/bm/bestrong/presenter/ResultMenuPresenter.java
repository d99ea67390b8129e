/*
 * Runs a paged cookbook search and hands each page of results to the view. getApi supplies the
 * SearchApi in onViewAttach, so searchCookbook works only once the view is attached. A request
 * goes out only when the inherited doPagination accepts it, using the page number and size the
 * base class holds. The response is bound to the presenter's lifecycle and handled by a
 * PaginationSubscriber, whose hooks return the list, the empty case and the total page count.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.SearchApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CookBookBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.view.interfaces.ResultMenuView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class ResultMenuPresenter extends PagePresenter<ResultMenuView> {
    private SearchApi searchApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        searchApi=getApi(SearchApi.class);
    }

    @Override
    public void onStart() {

    }
    public void searchCookbook(String searchKey,boolean isReset){
        // When doPagination(isReset) returns false nothing is sent; otherwise the same isReset
        // flag reaches both the subscriber and the view.
        if (doPagination(isReset)) {
            searchApi.searchCookbook(searchKey, getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<BaseData<PageListData<CookBookBean>>>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<CookBookBean>>>(view, this,isReset) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<CookBookBean>> listBaseData) {
                            view.obtainCookBookList(listBaseData.data.list,isReset);
                        }

                        @Override
                        protected void onDataIsNull() {
                            view.obtainDataIsNull();
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<CookBookBean>> listBaseData, boolean dataIsNotNull) {
                            // The subscriber gets the list only when it reports data present,
                            // otherwise null.
                            return dataIsNotNull ? listBaseData.data.list : null;
                        }
                        @Override
                        protected Object getCondition(BaseData<PageListData<CookBookBean>> listBaseData, boolean dataIsNotNull) {
                            // totalPage is returned as the paging condition; it is read from data
                            // without checking dataIsNotNull.
                            return listBaseData.data.totalPage;
                        }

                    });
        }

    }

}
