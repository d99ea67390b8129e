/*
 * Backs the movement-circle feed. findCircles loads paged circles with the given filters. The
 * other methods follow or unfollow a user, like or unlike a circle, or remove one. Paging is kept
 * by the PagePresenter base: doPagination decides whether a request goes out and supplies
 * getPageNo and getPageSize, and the PaginationSubscriber feeds the page count and list back to
 * it. Each single-item action takes an adapter position from the caller and hands it back to the
 * view on success, so only that row changes. On failure, no view callback in this class runs.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CircleApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CircleBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.CircleView;
import com.bm.bestrong.view.movementcircle.CircleFragment;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class CirclePresenter extends PagePresenter<CircleView> {
    private CircleApi circleApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        circleApi = getApi(CircleApi.class);
    }

    /**
     * The enum filters are sent as their toString values and the coordinates as boxed Doubles.
     * Passing null for any of the three enums throws a NullPointerException before any request is
     * made.
     */
    public void findCircles(CircleFragment.CircleType circleType, Double longitude, Double latitude, CircleFragment.UserType userType, boolean onlySeeFollow,
                            CircleFragment.SortType sort, boolean reload) {
        if (doPagination(reload)) {
            // Only a reload shows the loading indicator; fetching later pages does not.
            if (reload) {
                view.showLoading();
            }
            circleApi.findCircles(UserHelper.getUserToken(), circleType.toString(), getPageNo(), getPageSize(), longitude, latitude, userType.toString(),
                    onlySeeFollow, sort.toString()).compose(new ResponseTransformer<BaseData<PageListData<CircleBean>>>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<CircleBean>>>(view, this, reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<CircleBean>> pageListDataBaseData) {
                            getView().obtainCircleList(pageListDataBaseData.data.list, reload);
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<CircleBean>> pageListDataBaseData, boolean dataNotNull) {
                            return pageListDataBaseData.data.totalPage;
                        }

                        @Override
                        protected void onDataIsNull() {
                            // The base handling runs first. Then only a reload tells the view the
                            // feed is empty; an empty later page sends no notice.
                            super.onDataIsNull();
                            if (reload)
                                getView().obtainDataIsNull();

                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<CircleBean>> pageListDataBaseData, boolean dataNotNull) {
                            return dataNotNull ? pageListDataBaseData.data.list : null;
                        }
                    });
        }

    }

    public void follow(long userId, final int position) {
        // Follow and unfollow send only the token and the target user id. The position is kept for
        // the callback.
        circleApi.follow(UserHelper.getUserToken(), userId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().followSuccess(position);
                    }
                });
    }

    public void unFollow(long userId, final int position) {
        circleApi.unFollow(UserHelper.getUserToken(), userId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().unFollowSuccess(position);
                    }
                });
    }

    /**
     * Here circleId and userId are Strings, while follow and unFollow take a long user id.
     */
    public void likeCircle(String circleId, String userId, final int position) {
        circleApi.likeCircle(UserHelper.getUserToken(), circleId, userId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().likeSuccess(position);
                    }
                });
    }

    public void unlikeCircle(String circleId, String userId, final int position) {
        circleApi.unlikeCircle(UserHelper.getUserToken(), circleId, userId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().unlikeSuccess(position);
                    }
                });
    }
    public void removeCircle(String circleId, final int position){
        // Removal is the only single-item action here that shows the loading indicator first.
        view.showLoading();
        circleApi.removeCircle(UserHelper.getUserToken(),circleId)
                 .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                 .subscribe(new ResponseSubscriber<BaseData>(view) {
                     @Override
                     public void success(BaseData baseData) {
                         getView().removeCircleSuccess(position);
                     }
                 });
    }

    /**
     * Empty, so no feed loads until the view calls findCircles.
     */
    @Override
    public void onStart() {
    }
}
