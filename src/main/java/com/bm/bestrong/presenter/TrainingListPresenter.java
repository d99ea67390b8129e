/*
 * Pages through the training list of one course. onStart does nothing, so a load happens only when
 * the view calls findStartTrainList with a reload flag and course id. The page number and page
 * size come from the PagePresenter state. PaginationSubscriber is given the view, this presenter
 * and the reload flag, and it asks this code for the total page count and for the list of each
 * response.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CourseApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.TrainingListBean;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.TrainingListView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class TrainingListPresenter  extends PagePresenter<TrainingListView> {

    private CourseApi courseApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();

        courseApi = getApi(CourseApi.class);

    }

    /**
     * Empty on purpose of the flow here: nothing is fetched until the view asks for a page with a
     * course id.
     */
    @Override
    public void onStart() {

    }



    /**
     * Loads one page of the training list of a course.
     * @param reload
     * @param courseId
     */
    public void findStartTrainList(final boolean reload,long courseId){
        // doPagination(reload) decides whether a request goes out at all; when it returns false,
        // no call is made and no callback follows.
        if (doPagination(reload)) {
            courseApi.findStartTrainList(getPageNo(),getPageSize(), UserHelper.getUserToken(),courseId)
                    .compose(new ResponseTransformer<BaseData<PageListData<TrainingListBean>>>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<TrainingListBean>>>(view, this, reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<TrainingListBean>> pageListDataBaseData) {
                            // The list is handed over together with the same reload flag the call
                            // was made with.
                            TrainingListPresenter.this.view.obtainStartTrainList(pageListDataBaseData.data.list, reload);
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<TrainingListBean>> pageListDataBaseData, boolean dataNotNull) {
                            // totalPage is returned as the condition whether or not the list was
                            // empty.
                            return pageListDataBaseData.data.totalPage;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<TrainingListBean>> pageListDataBaseData, boolean dataNotNull) {
                            // When dataNotNull is false, null is returned in place of the list.
                            return dataNotNull ? pageListDataBaseData.data.list : null;
                        }
                    });
        }

    }
}
