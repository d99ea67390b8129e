/*
 * Loads paginated action lists in two ways: by keyword plus library category id, or by coach id.
 * Both methods share the page counters inherited from PagePresenter. Both use the same
 * PaginationSubscriber wiring, so results from either path arrive at the view's obtainMotionList.
 * An empty result from either path arrives at obtainDataIsNull.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CourseApi;
import com.bm.bestrong.module.bean.ActionDetailBean;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.view.interfaces.ActionListView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class ActionListPresenter extends PagePresenter<ActionListView> {
    private CourseApi courseApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        // courseApi is only assigned here, so neither find method can run before the view is
        // attached.
        courseApi = getApi(CourseApi.class);
    }

    @Override
    public void onStart() {
    }

    /**
     * 通过分类或关键词获取动作列表
     */
    public void findMotionList(String keyWord, long motionLibraryId, boolean refresh) {
        // Unlike the library search, no loading indicator is shown here; the request proceeds only
        // when doPagination permits it for this refresh flag.
        if (doPagination(refresh)) {
            courseApi.findMotionList(getPageNo(), getPageSize(), keyWord, motionLibraryId)
                    .compose(new ResponseTransformer<BaseData<PageListData<ActionDetailBean>>>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<ActionDetailBean>>>(view, this, refresh) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<ActionDetailBean>> pageListDataBaseData) {
                            getView().obtainMotionList(pageListDataBaseData.data.list, refresh);
                        }

                        @Override
                        protected void onDataIsNull() {
                            // An empty result is reported separately, so the view can show an
                            // empty state instead of receiving an empty list.
                            getView().obtainDataIsNull();
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<ActionDetailBean>> pageListDataBaseData, boolean dataNotNull) {
                            // totalPage is handed to PaginationSubscriber as its condition for
                            // this response.
                            return pageListDataBaseData.data.totalPage;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<ActionDetailBean>> pageListDataBaseData, boolean dataNotNull) {
                            // Returns null rather than dereferencing data when dataNotNull is
                            // false.
                            return dataNotNull ? pageListDataBaseData.data.list : null;
                        }
                    });
        }
    }

    /**
     * 获取教练动作列表
     */
    public void findCoachMotionList(long coachId, boolean refresh) {
        if (doPagination(refresh)) {
            // Reads the same inherited page number and size as findMotionList; only the query
            // arguments differ.
            courseApi.findCoachMotionList(getPageNo(), getPageSize(), coachId)
                    .compose(new ResponseTransformer<BaseData<PageListData<ActionDetailBean>>>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<ActionDetailBean>>>(view, this, refresh) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<ActionDetailBean>> pageListDataBaseData) {
                            getView().obtainMotionList(pageListDataBaseData.data.list, refresh);
                        }

                        @Override
                        protected void onDataIsNull() {
                            // Same empty-result routing as findMotionList.
                            getView().obtainDataIsNull();
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<ActionDetailBean>> pageListDataBaseData, boolean dataNotNull) {
                            return pageListDataBaseData.data.totalPage;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<ActionDetailBean>> pageListDataBaseData, boolean dataNotNull) {
                            return dataNotNull ? pageListDataBaseData.data.list : null;
                        }
                    });
        }
    }
}
