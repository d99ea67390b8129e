/*
 * Loads motion-library search results page by page. findMotionList asks the pagination base
 * whether to fetch, calls CourseApi with its page number and page size, and passes each page to
 * the view with the flags the caller supplied. courseApi is set in onViewAttach, so findMotionList
 * depends on the view having been attached.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CourseApi;
import com.bm.bestrong.module.bean.ActionDetailBean;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.view.interfaces.SearchLibraryResultView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class SearchLibraryResultPresenter extends PagePresenter<SearchLibraryResultView> {

    private CourseApi courseApi;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        // The API is created on attach; onStart does no work.
        courseApi = getApi(CourseApi.class);
    }

    /**
     * 运动库-搜索动作列表
     */
    public void findMotionList(String searchKey, Long motionLibraryId, final boolean reload, final boolean isAllLibrarySearch, final String clickMotionName) {
        // When doPagination returns false, no request is made and the view gets no callback.
        if (doPagination(reload)) {
            courseApi.findMotionList(getPageNo(), getPageSize(), searchKey, motionLibraryId)
                    .compose(new ResponseTransformer<BaseData<PageListData<ActionDetailBean>>>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<ActionDetailBean>>>(view, this, reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<ActionDetailBean>> pageListDataBaseData) {
                            // reload, isAllLibrarySearch and clickMotionName pass through
                            // unchanged, together with the page's list.
                            view.obtainMotionList(pageListDataBaseData.data.list, reload, isAllLibrarySearch, clickMotionName);
                        }

                        @Override
                        protected void onDataIsNull() {
                            // An empty result goes to its own view callback instead of
                            // obtainMotionList.
                            view.obtainDataIsNull();
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<ActionDetailBean>> result, boolean isDataNotNull) {
                            // totalPage is handed back to PaginationSubscriber as its condition
                            // value.
                            return result.data.totalPage;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<ActionDetailBean>> result, boolean isDataNotNull) {
                            // The list is returned only when the subscriber reports data;
                            // otherwise null.
                            return isDataNotNull ? result.data.list : null;
                        }
                    });
        }
    }

}
