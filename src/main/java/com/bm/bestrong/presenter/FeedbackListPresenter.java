/*
 * Loads the current user's feedback page by page on top of PagePresenter's paging state. onStart
 * calls getData(true) to reload, and later calls pass false to fetch the next page. doPagination
 * decides whether a request is made at all. PaginationSubscriber receives the total page count and
 * the list so the paging state can follow the response.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.Feedback;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.FeedbackListView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class FeedbackListPresenter extends PagePresenter<FeedbackListView> {
    private UserApi api;

    @Override
    public void onStart() {
        api = getApi(UserApi.class);
        getData(true);
    }

    public void getData(final boolean reload) {
        if (doPagination(reload)) {
            // The loading view is shown only on reload, so fetching further pages does not cover
            // the list.
            if (reload) view.showLoading();
            // A view type of 0 requests the "success" status. Any other value requests "waiting".
            api.myFeedback(UserHelper.getUserToken(), view.getType() == 0 ? "success" : "waiting", getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<BaseData<PageListData<Feedback>>>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<Feedback>>>(view, this, reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<Feedback>> data) {
                            // reload is forwarded so the view can tell a reloaded page from an
                            // appended one.
                            view.renderData(data.data.list,reload);
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<Feedback>> result, boolean dataNotNull) {
                            // The total page count becomes the subscriber's condition. It is null
                            // when the response has no data.
                            return dataNotNull ? result.data.totalPage : null;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<Feedback>> listBaseData, boolean dataNotNull) {
                            return dataNotNull ? listBaseData.data.list : null;
                        }
                    });
        }
    }
}
