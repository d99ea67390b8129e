/*
 * Presenter for a paged list of circle posts the user has collected, fetched from
 * CircleApi.circleCollections with the current search key and page number. onStart creates the
 * api, subscribes to String events on the RxBus tag "KEY_SEARCH_COLLECTION0", and then loads the
 * first page. Each event it receives replaces key and reloads from page one. getData hands each
 * response to a PaginationSubscriber, whose overridden hooks supply the list and totalPage. The
 * like, unlike, collect and uncollect methods each send one request and, on success, report the
 * given list position back to the view.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CircleApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CircleBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.CollectCircleView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;

import java.util.List;

public class CollectCirclePresenter extends PagePresenter<CollectCircleView> {

    /**
     * Set in onStart, and used by getData and all four action methods, so none of them can run
     * before onStart.
     */
    private CircleApi api;

    /**
     * Search filter sent with every list request. It starts empty and is replaced by each search
     * event from the RxBus.
     */
    private String key = "";

    @Override
    public void onStart() {
        api = getApi(CircleApi.class);
        // The subscription is made before the first getData, so every later search posted on this
        // tag replaces key and triggers a reload.
        RxBus.getDefault().toObservable(String.class, "KEY_SEARCH_COLLECTION0")
                .compose(this.<String>bindToLifeCycle())
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String key) {
                        CollectCirclePresenter.this.key = key;
                        // reload is true, so the list restarts from the first page with the new
                        // key instead of appending to the old results.
                        getData(true);
                    }
                });
        getData(true);
    }

    /**
     * reload true asks for the first page and has the view replace its rows; false asks for the
     * next page and has it append. doPagination(reload) decides whether a request is sent at all.
     */
    public void getData(final boolean reload) {
        if (doPagination(reload)) {
            view.showLoading();
            api.circleCollections(UserHelper.getUserToken(), key, getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<BaseData<PageListData<CircleBean>>>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<CircleBean>>>(view, this, reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<CircleBean>> data) {
                            // reload is passed through so the view knows whether to replace or
                            // append these rows.
                            getView().renderData(data.data.list, reload);
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<CircleBean>> data, boolean dataIsNotNull) {
                            // Returns null when the response carried no data, so the pagination
                            // subscriber sees no list for this page.
                            return dataIsNotNull ? data.data.list : null;
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<CircleBean>> data, boolean dataIsNotNull) {
                            // totalPage is the value handed back as the paging condition for this
                            // response.
                            return data.data.totalPage;
                        }
                    });
        }
    }

    /**
     * 点赞
     */
    public void likeCircle(String circleId, String userId, final int position) {
        // position is not sent to the server. It is kept only to tell the view which row to update
        // after success.
        api.likeCircle(UserHelper.getUserToken(), circleId, userId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        CollectCirclePresenter.this.getView().likeSuccess(position);
                    }
                });
    }

    public void unlikeCircle(String circleId, String userId, final int position) {
        api.unlikeCircle(UserHelper.getUserToken(), circleId, userId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        CollectCirclePresenter.this.getView().unlikeSuccess(position);
                    }
                });
    }

    /**
     * Same pattern as likeCircle. The server gets the circle and user ids, and the view gets
     * collectSuccess(position) on success.
     */
    public void collectCircle(String circleId, String userId, final int position) {
        api.collectCircle(UserHelper.getUserToken(), circleId, userId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        CollectCirclePresenter.this.getView().collectSuccess(position);
                    }
                });
    }

    /**
     * Reverses collectCircle with the same ids and reports unCollectSuccess(position) for the row.
     */
    public void unCollectCircle(String circleId, String userId, final int position) {
        api.unCollectCircle(UserHelper.getUserToken(), circleId, userId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        CollectCirclePresenter.this.getView().unCollectSuccess(position);
                    }
                });
    }
}
