/*
 * Loads the paged list of users who liked a circle. getLikeList first asks the PagePresenter base,
 * through doPagination, whether a request should go out. It then requests the current page number
 * and page size for the given circle id. The PaginationSubscriber gets the page count from
 * getCondition and the list from getListResult, and non-empty pages are forwarded to the view.
 * onStart does nothing, so loading begins only when the view calls getLikeList.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CircleApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.LikedBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.CircleLikeView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class CircleLikePresenter extends PagePresenter<CircleLikeView> {
    private CircleApi circleApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        circleApi = getApi(CircleApi.class);
    }

    @Override
    public void onStart() {

    }

    public void getLikeList(final boolean reload, String circleId) {
        if (doPagination(reload)) {
            circleApi.getLikeList(UserHelper.getUserToken(),circleId, getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<BaseData<PageListData<LikedBean>>>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<LikedBean>>>(view, this, reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<LikedBean>> pageListDataBaseData) {
                            getView().obtainLikedList(pageListDataBaseData.data.list, reload);
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<LikedBean>> pageListDataBaseData, boolean dataNotNull) {
                            // The page total is handed back to PaginationSubscriber as its
                            // condition.
                            return pageListDataBaseData.data.totalPage;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<LikedBean>> pageListDataBaseData, boolean dataNotNull) {
                            // A null list is returned when the subscriber reports that there is no
                            // data.
                            return dataNotNull ? pageListDataBaseData.data.list : null;
                        }

                        @Override
                        protected void onDataIsNull() {
                            // An empty reload passes null so the view can clear its list. An empty
                            // later page is ignored, and the rows already shown remain.
                            if (reload) {
                                getView().obtainLikedList(null, reload);
                            }
                        }
                    });
        }

    }
}
