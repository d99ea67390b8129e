/*
 * Drives a topic detail screen. It loads one topic, pages through the circle posts under it, and
 * runs follow, unfollow, like, unlike and delete actions on those posts. topicApi serves topic
 * data and circleApi serves the actions; both are set in onViewAttach, so no method may run before
 * the view attaches. Paging state lives in the PagePresenter base. Each list action passes the row
 * position back so the view can update one item.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CircleApi;
import com.bm.bestrong.module.api.TopicApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CircleBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.SelectedTopicBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.TopicDetailView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class TopicDetailPresenter extends PagePresenter<TopicDetailView>{

    private TopicApi topicApi;
    private CircleApi circleApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        topicApi = getApi(TopicApi.class);
        circleApi = getApi(CircleApi.class);
    }

    @Override
    public void onStart() {

    }

    public void findTopicById(String userId, long topicId){
        // Only this method and removeCircle show the loading indicator before their request.
        getView().showLoading();
        // This is the only request in the class that sends no user token; it identifies the viewer
        // only by the userId argument.
        topicApi.findTopicById(userId,topicId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<SelectedTopicBean>>(view) {
                    @Override
                    public void success(BaseData<SelectedTopicBean> selectedTopicBeanBaseData) {
                        getView().obtainTopicDetail(selectedTopicBeanBaseData.data);
                    }
                });
    }

    public void findCircleByTopicId(String userId, long topicId, String type, final boolean reload) {
        // When doPagination(reload) returns false, no request is sent.
        if (doPagination(reload)) {
            // Sends both the current user's token and the userId argument; type is passed through
            // unchanged as a filter.
            topicApi.findCircleByTopicId(UserHelper.getUserToken(),userId, topicId, getPageNo(), getPageSize(), type)
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<CircleBean>>>(view, this, reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<CircleBean>> pageListDataBaseData) {
                            // The reload flag passes through so the view can tell a fresh first
                            // page from an appended one.
                            view.obtainCircleList(pageListDataBaseData.data.list,reload);
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<CircleBean>> pageListDataBaseData, boolean dataNotNull) {
                            // totalPage becomes the condition value the pagination subscriber
                            // receives.
                            return pageListDataBaseData.data.totalPage;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<CircleBean>> pageListDataBaseData, boolean dataNotNull) {
                            // When dataNotNull is false this returns null rather than an empty
                            // list.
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
        // The position is not sent to the server; it only comes back through followSuccess to mark
        // the tapped row.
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
    public void unFollow(long userId,final int position){
        // Same shape as follow: the token and userId go to the unfollow endpoint, and the
        // untouched position is returned on success.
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
    public void likeCircle(String circleId, String userId, final int position){
        // Here userId is a String, unlike the long used by follow. The row position comes back
        // through likeSuccess.
        circleApi.likeCircle(UserHelper.getUserToken(),circleId,userId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().likeSuccess(position);
                    }
                });
    }

    /**
     * 取消圈子点赞
     * @param circleId
     * @param userId
     */
    public void unlikeCircle(String circleId, String userId, final int position){
        // Reverses likeCircle with the same arguments, reporting the position through
        // unlikeSuccess.
        circleApi.unlikeCircle(UserHelper.getUserToken(),circleId,userId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().unlikeSuccess(position);
                    }
                });
    }

    /**
     * 删除圈子
     * @param circleId
     * @param position
     */
    public void removeCircle(String circleId, final int position){
        // Shows loading first, like findTopicById. The removed row is reported by position, so the
        // view must still hold the same list order when the reply arrives.
        view.showLoading();
        circleApi.removeCircle(UserHelper.getUserToken(),circleId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().removeCircleSuccess(position);
                    }
                });
    }
}
