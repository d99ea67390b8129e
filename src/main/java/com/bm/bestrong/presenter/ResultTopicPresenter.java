/*
 * Runs a paged topic search and hands each page to the view. The SearchApi is obtained in
 * onViewAttach, so searchTopic must not run before the view is attached. Each call sends the
 * search key with the page number and size kept by the PagePresenter base. A lifecycle-bound
 * PaginationSubscriber then sends non-empty results to obtainTopicList and empty results to
 * obtainDataIsNull, and gives the pagination logic the list and the total page count.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.SearchApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.view.interfaces.ResultTopicView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class ResultTopicPresenter extends PagePresenter<ResultTopicView> {
    private SearchApi searchApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        // searchApi stays null until this runs, and searchTopic dereferences it.
        searchApi=getApi(SearchApi.class);
    }

    @Override
    public void onStart() {

    }
    public void searchTopic(String searchKey,boolean isReset){
        // doPagination sets the page number for this request, or stops it when no page is left.
        if (!doPagination(isReset)) {
            return;
        }
        searchApi.searchTopic(searchKey, getPageNo(), getPageSize())
                .compose(new ResponseTransformer<BaseData<PageListData<HomePageDataBean.TopicsBeanX>>>(bindToLifeCycle()))
                .subscribe(new PaginationSubscriber<BaseData<PageListData<HomePageDataBean.TopicsBeanX>>>(view, this,isReset) {
                    @Override
                    protected void onDataNotNull(BaseData<PageListData<HomePageDataBean.TopicsBeanX>> listBaseData) {
                        // isReset is the flag the request was made with, passed unchanged so the
                        // view gets the same value that was given to doPagination.
                        view.obtainTopicList(listBaseData.data.list,isReset);
                    }

                    @Override
                    protected void onDataIsNull() {
                        view.obtainDataIsNull();
                    }
                    @Override
                    protected Object getCondition(BaseData<PageListData<HomePageDataBean.TopicsBeanX>> listBaseData, boolean dataIsNotNull) {
                        // The paging condition is totalPage, read from data even when
                        // dataIsNotNull is false.
                        return listBaseData.data.totalPage;
                    }

                    @Override
                    protected List getListResult(BaseData<PageListData<HomePageDataBean.TopicsBeanX>> listBaseData, boolean dataIsNotNull) {
                        // The list goes back to the subscriber only when data is present,
                        // otherwise null.
                        return dataIsNotNull ? listBaseData.data.list : null;
                    }

                });


    }
}
