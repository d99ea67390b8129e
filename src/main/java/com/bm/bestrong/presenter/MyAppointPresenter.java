/*
 * Loads a paged list of the user's appointments and handles detail lookup and the candidate "done"
 * action. The view's tab position chooses which list is loaded. Each list request is gated by
 * doPagination, and a PaginationSubscriber reports results back to this presenter and to the view.
 * The list is reloaded from the first page on start, on every view resume, and after
 * doneByCandidate succeeds.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.AppointApi;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.MyAppointView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

import rx.Observable;

public class MyAppointPresenter extends PagePresenter<MyAppointView> {
    private AppointApi api;

    @Override
    public void onStart() {
        api = getApi(AppointApi.class);
        getData(true);
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        // Reloads from the first page, so the list is refreshed each time the view resumes.
        getData(true);
    }

    /**
     * reload true asks for a fresh first page and shows the loading indicator, while false asks
     * for the next page; nothing is requested when doPagination returns false.
     */
    public void getData(boolean reload) {
        if (doPagination(reload)) {
            if (reload) {
                view.showLoading();
            }

            Observable<BaseData<PageListData<Appointment>>> observable;
            // Position 1 loads attended appointments and 2 loads commented ones; any other value,
            // including 0, loads the ones the user published.
            switch (view.getPosition()) {
                case 1:
                    observable = api.getAttendedAppoints(UserHelper.getUserToken(), getPageNo(), getPageSize());
                    break;

                case 2:
                    observable = api.getCommentAppoints(UserHelper.getUserToken(), getPageNo(), getPageSize());
                    break;

                default:
                    observable = api.getPublishedAppoints(UserHelper.getUserToken(), getPageNo(), getPageSize());
                    break;
            }

            observable.compose(new ResponseTransformer<BaseData<PageListData<Appointment>>>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<Appointment>>>(view, this, reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<Appointment>> data) {
                            // Passes reload along so the view can tell a fresh first page from an
                            // appended one.
                            view.renderData(reload, data.data.list);
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<Appointment>> data, boolean dataNotNull) {
                            // The total page count is handed to the pagination subscriber as its
                            // paging condition.
                            return data.data.totalPage;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<Appointment>> data, boolean dataNotNull) {
                            // Returns null when the response carried no data, so the subscriber
                            // never reads a missing list.
                            return dataNotNull ? data.data.list : null;
                        }
                    });
        }
    }

    public void getDetail(Long id) {
        // Only the detail is rendered here; the list is left as it is.
        view.showLoading();

        api.getAppointDetail(UserHelper.getUserToken(), id)
                .compose(new ResponseTransformer<BaseData<AppointmentDetail>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<AppointmentDetail>>(view) {
                    @Override
                    public void success(BaseData<AppointmentDetail> data) {
                        view.renderDetail(data.data);
                    }
                });
    }

    public void doneByCandidate(Long id) {
        view.showLoading();

        api.doneByCandidate(UserHelper.getUserToken(), id)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.showToastMessage("操作成功");
                        // Reloads from the first page so the list reflects the server after the
                        // change.
                        getData(true);
                    }
                });
    }
}
