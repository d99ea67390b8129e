/*
 * Pages through the course list for the given filters and hands each page to the view. Page number
 * and size come from the PagePresenter base. doPagination(reload) decides whether a request goes
 * out at all. The PaginationSubscriber receives totalPage and the page's list through the two
 * overrides below.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CourseApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.view.interfaces.TheCourseIJoinView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class TheCourseIJoinPresenter extends PagePresenter<TheCourseIJoinView>{

    private CourseApi courseApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        // courseApi is only available after the view attaches, so findCourseListIJoin must not be
        // called before then.
        courseApi = getApi(CourseApi.class);
    }

    public void findCourseListIJoin(final boolean reload, String token, int isAttend, String courseTypeId,
                                           String courseLevelIds, String bodypartIds, String equipmentIds) {
        // When doPagination returns false, no request is made and the view is not called.
        if(doPagination(reload)){
            // The token and the filter values are passed on exactly as the caller gives them; the
            // last argument is always the constant "key".
            courseApi.findCourseList(getPageNo(), getPageSize(), token, isAttend, courseTypeId,
                    courseLevelIds, bodypartIds, equipmentIds, "key")
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<CourseBean>>>(view, this, reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<CourseBean>> pageListDataBaseData) {
                            view.obtainCourseList(pageListDataBaseData.data.list,reload);
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<CourseBean>> pageListDataBaseData, boolean dataNotNull) {
                            // totalPage is handed to the pagination subscriber as its condition
                            // value.
                            return pageListDataBaseData.data.totalPage;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<CourseBean>> pageListDataBaseData, boolean dataNotNull) {
                            // Returns null when dataNotNull is false, so the base subscriber must
                            // accept a null list.
                            return dataNotNull ? pageListDataBaseData.data.list : null;
                        }
                    });
        }
    }

    /**
     * Nothing loads here; the first page is fetched only when the view calls findCourseListIJoin.
     */
    @Override
    public void onStart() {

    }
}
