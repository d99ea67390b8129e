/*
 * Pages through the users who finished training for a course and runs follow and like actions on
 * those entries. courseApi serves the paged list and circleApi serves the actions; both are set in
 * onViewAttach, so every method needs the view attached first. Paging state comes from the
 * PagePresenter base, gated by doPagination(reload). Follow and unfollow report a row position
 * back to the view, while like and unlike report no position.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CircleApi;
import com.bm.bestrong.module.api.CourseApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.TrainCompleteBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.TrainCompleteView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class TrainCompletePresenter extends PagePresenter<TrainCompleteView> {

    private CourseApi courseApi;
    private CircleApi circleApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        courseApi = getApi(CourseApi.class);
        circleApi = getApi(CircleApi.class);
    }

    @Override
    public void onStart() {

    }

    /**
     * 获取训练完成列表
     * @param reload
     * @param courseId
     */
    public void findFinishTrainList(final boolean reload, long courseId){
        // When doPagination returns false, no request is sent and the view is not called.
        if(doPagination(reload)){
            // The page number and size come first, then the current user's token and the course
            // whose completions are listed.
            courseApi.findFinishTrainList(getPageNo(),getPageSize(), UserHelper.getUserToken(),courseId)
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<TrainCompleteBean>>>(view,this,reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<TrainCompleteBean>> pageListDataBaseData) {
                            // The reload flag passes through so the view can replace or append its
                            // list.
                            view.obtainFinishTrainList(pageListDataBaseData.data.list,reload);
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<TrainCompleteBean>> pageListDataBaseData, boolean dataNotNull) {
                            // totalPage is the condition value handed to the pagination
                            // subscriber.
                            return pageListDataBaseData.data.totalPage;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<TrainCompleteBean>> pageListDataBaseData, boolean dataNotNull) {
                            // Returns null rather than an empty list when dataNotNull is false.
                            return dataNotNull ? pageListDataBaseData.data.list : null;
                        }
                    });
        }
    }

    /**
     * 关注
     * @param userId
     * @param position
     */
    public void follow(long userId,final int position){
        // The position is not sent; it only comes back through followSuccess for the tapped row.
        circleApi.follow(UserHelper.getUserToken(),userId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().followSuccess(position);
                    }
                });
    }

    /**
     * 取消关注
     * @param userId
     * @param position
     */
    public void unFollow(long userId, final int position){
        // Mirrors follow: the token and userId go to the unfollow endpoint, and the position is
        // returned on success.
        circleApi.unFollow(UserHelper.getUserToken(),userId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().unFollowSuccess(position);
                    }
                });
    }

    /**
     * 圈子点赞
     * @param circleId
     * @param userId
     */
    public void likeCircle(String circleId, String userId){
        // Unlike follow, no position is taken here, and likeSuccess receives no row index, so the
        // view must track which item was liked.
        circleApi.likeCircle(UserHelper.getUserToken(),circleId,userId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().likeSuccess();
                    }
                });
    }

    /**
     * 取消圈子点赞
     * @param circleId
     * @param userId
     */
    public void unlikeCircle(String circleId, String userId){
        // Like likeCircle, this takes no position, so unlikeSuccess carries no row index and the
        // view must know which item changed.
        circleApi.unlikeCircle(UserHelper.getUserToken(),circleId,userId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().unlikeSuccess();
                    }
                });
    }
}
