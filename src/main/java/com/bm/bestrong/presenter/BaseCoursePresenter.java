/*
 * Pages through the course list, filtered by course type, level, body part and equipment.
 * findCourseList asks PagePresenter.doPagination whether to request, then sends the current page
 * number and size with the filters. The PaginationSubscriber hands each page to the view and gives
 * the total page count and the page list back to the pagination logic. The CourseApi is created in
 * onViewAttach, so findCourseList needs the view attached first.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CourseApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.view.interfaces.BaseCourseView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class BaseCoursePresenter extends PagePresenter<BaseCourseView> {

    private CourseApi courseApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        courseApi = getApi(CourseApi.class);
    }

    @Override
    public void onStart() {

    }

    public void findCourseList(boolean reload, String token, String cardCourseTypeId, String levelIds, String bodypartId, String equipmentId) {
        // When doPagination returns false, no request is sent and the view gets no callback.
        if (doPagination(reload)) {
            courseApi.findCourseList(getPageNo(), getPageSize(), token, cardCourseTypeId, levelIds, bodypartId, equipmentId, "key")
                    .compose(new ResponseTransformer<BaseData<PageListData<CourseBean>>>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<CourseBean>>>(view, this, reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<CourseBean>> data) {
                            view.obtainCourseList(data.data.list, reload);
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<CourseBean>> data, boolean isDataNotNull) {
                            // Returns the server's totalPage as the condition object the
                            // subscriber uses.
                            return data.data.totalPage;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<CourseBean>> data, boolean isDataNotNull) {
                            // Null when the response carried no data, instead of dereferencing
                            // data.data.
                            return isDataNotNull ? data.data.list : null;
                        }
                    });
        }
    }
}
