/*
 * Loads, page by page, the quit applications for the date id that the view supplies. The api is
 * set when the view attaches, and each resume requests a reload. pageApplyCancelCandidateList
 * sends the request only when doPagination allows it. A PaginationSubscriber then hands the list,
 * the total page count and the empty state back to the view, with reload deciding whether the rows
 * replace or extend what is shown.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.AppointApi;
import com.bm.bestrong.module.bean.ApplyQuitAppointBean;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ApplyQuitListView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class ApplyQuitListPresenter extends PagePresenter<ApplyQuitListView> {
    private AppointApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        // Assigned here rather than in onStart, which is empty; pageApplyCancelCandidateList
        // dereferences api, so it depends on this attach step having run.
        api = getApi(AppointApi.class);
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        // Every resume asks for a reload, so the list is requested again each time the screen
        // comes back.
        pageApplyCancelCandidateList(true);
    }

    public void pageApplyCancelCandidateList(boolean reload) {
        // When doPagination returns false for this reload flag, nothing is fetched. Loading is
        // shown only for reloads, not for next-page requests.
        if(doPagination(reload)) {
            if(reload) {
                view.showLoading();
            }
            api.pageApplyCancelCandidateList(UserHelper.getUserToken(), view.getDateId(), getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<ApplyQuitAppointBean>>>(view, this, reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<ApplyQuitAppointBean>> pageListDataBaseData) {
                            view.obtainApplyList(pageListDataBaseData.data.list, reload);
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<ApplyQuitAppointBean>> pageListDataBaseData, boolean dataNotNull) {
                            // totalPage is the condition value handed to the pagination
                            // subscriber.
                            return pageListDataBaseData.data.totalPage;
                        }

                        @Override
                        protected void onDataIsNull() {
                            super.onDataIsNull();
                            // An empty reload shows the empty state, while an empty later page
                            // leaves the rows already shown.
                            if(reload) {
                                view.obtainDataIsNull();
                            }
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<ApplyQuitAppointBean>> pageListDataBaseData, boolean dataNotNull) {
                            // Null is returned when the data is empty.
                            return dataNotNull ? pageListDataBaseData.data.list : null;
                        }
                    });
        }
    }
}
