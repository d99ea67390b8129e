/*
 * Backs the detail screen of one circle post. It loads the post, the first page of people who
 * liked it and the paged comments, and it runs follow, like, collect, comment, reply and remove
 * actions. Each action sends the user token, is bound to the presenter lifecycle and reports one
 * success callback to DynamicDetailView. circleApi is set in onViewAttach, and onStart does
 * nothing, so the view must call the loaders itself after attach. Only findComments uses the
 * paging state of PagePresenter.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CircleApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CircleBean;
import com.bm.bestrong.module.bean.CommentBean;
import com.bm.bestrong.module.bean.LikedBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.DynamicDetailView;
import com.bm.bestrong.view.movementcircle.DynamicDetailActivity;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

/**
 * 动态详情
 */

public class DynamicDetailPresenter extends PagePresenter<DynamicDetailView> {

    /**
     * Null until onViewAttach runs.
     */
    private CircleApi circleApi;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        circleApi = getApi(CircleApi.class);
    }

    public void findCircleById(final String circleId, String userId) {

        circleApi.findCircleById(UserHelper.getUserToken(), circleId, userId)
                .compose(new ResponseTransformer<BaseData<CircleBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<CircleBean>>(view) {
                    @Override
                    public void success(BaseData<CircleBean> result) {

                        // The post data goes to the view without a null check.
                        getView().obtainCircleData(result.data);

                    }

                    // An operation error closes the screen by casting the view to
                    // DynamicDetailActivity, so this method needs the view to be that activity.
                    // The false return value goes back to ResponseSubscriber.
                    @Override
                    public boolean operationError(BaseData<CircleBean> data, int errCode,
                                                  String errMsg) {
                        ((DynamicDetailActivity) getView()).finish();
                        return false;
                    }


                });
    }

    /**
     * Only the first page of likers is shown. It is asked for without the paging below, which
     * belongs to the comments, so reloading the likers leaves the comments' page alone.
     */
    public void getLikeList(final boolean isReload, String circleId) {
        // The page number is fixed at 1, while the size comes from PagePresenter.
        circleApi.getLikeList(UserHelper.getUserToken(), circleId, 1, getPageSize())
                .compose(new ResponseTransformer<BaseData<PageListData<LikedBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<LikedBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<LikedBean>> data) {
                        // When the server sends no data, the view gets a null list together with
                        // the reload flag.
                        view.obtainLikedList(data.data == null ? null : data.data.list, isReload);
                    }
                });
    }


    /**
     * The comment list is paged, with the page total as the condition.
     */
    public void findComments(boolean isReload, String circleId) {
        if (doPagination(isReload)) {
            // getPageNo is read after doPagination has moved it.
            circleApi.findComments(UserHelper.getUserToken(), circleId, getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<BaseData<PageListData<CommentBean>>>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<CommentBean>>>(view, this, isReload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<CommentBean>> data) {
                            // The total comment count goes along with the page, so the view can
                            // show the full number and not just the rows loaded.
                            view.obtainCommentList(data.data.list, data.data.total, isReload);
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<CommentBean>> data, boolean isData) {
                            // The server's page total is handed back as the paging condition.
                            return data.data.totalPage;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<CommentBean>> data, boolean isData) {
                            // Without data, null is returned in place of a list.
                            return isData ? data.data.list : null;
                        }
                    });
        }
    }

    /**
     * Takes a numeric user id, unlike the post actions, which take string ids.
     */
    public void follow(long id) {
        circleApi.follow(UserHelper.getUserToken(), id)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData result) {
                        getView().followSuccess();
                    }
                });
    }


    public void unFollow(long id) {
        circleApi.unFollow(UserHelper.getUserToken(), id)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData result) {
                        getView().unFollowSuccess();
                    }
                });
    }

    /**
     * likeCircle and unlikeCircle send the same arguments, and only the endpoint and callback
     * differ.
     */
    public void likeCircle(String circleId, String userId) {
        circleApi.likeCircle(UserHelper.getUserToken(), circleId, userId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData result) {
                        getView().likeSuccess();
                    }
                });
    }

    public void unlikeCircle(String circleId, String userId) {
        circleApi.unlikeCircle(UserHelper.getUserToken(), circleId, userId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData result) {
                        getView().unlikeSuccess();
                    }
                });
    }


    /**
     * A top-level comment needs only the post, the user and the text; publishReply adds parentId
     * and replyId.
     */
    public void publishComment(String circleId, String userId, String content) {
        circleApi.publishComment(UserHelper.getUserToken(), circleId, userId, content)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData result) {
                        getView().commentSuccess();
                    }
                });
    }

    /**
     * position is not sent; it is only handed back so the view can update that comment row.
     */
    public void likeComment(String circleId, String commentId, final int position) {
        circleApi.likeComment(UserHelper.getUserToken(), circleId, commentId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData result) {
                        getView().commentLikeSuccess(position);
                    }
                });
    }

    public void unlikeComment(String circleId, String commentId, final int position) {
        circleApi.unlikeComment(UserHelper.getUserToken(), circleId, commentId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData result) {
                        getView().commentUnlikeSuccess(position);
                    }
                });
    }


    /**
     * parentId and replyId are passed through as given, and no check is made here on how they
     * relate.
     */
    public void publishReply(String circleId, String userId, String parentId,
                             String replyId, String content) {
        circleApi.publishReply(UserHelper.getUserToken(), circleId, userId, parentId, replyId, content)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData result) {
                        // A reply reports the same commentSuccess as a new comment, so the view
                        // handles both the same way.
                        getView().commentSuccess();
                    }
                });
    }

    /**
     * collectCircle and unCollectCircle send the same arguments, and only the endpoint and
     * callback differ.
     */
    public void collectCircle(String circleId, String userId) {
        circleApi.collectCircle(UserHelper.getUserToken(), circleId, userId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData result) {
                        getView().collectCircleSuccess();
                    }
                });
    }


    public void unCollectCircle(String circleId, String userId) {
        circleApi.unCollectCircle(UserHelper.getUserToken(), circleId, userId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData result) {
                        getView().unCollectCircleSuccess();
                    }
                });
    }

    public void removeCircle(String circleId) {
        // Removing the post is the only action here that shows a loading indicator first.
        view.showLoading();
        circleApi.removeCircle(UserHelper.getUserToken(), circleId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData result) {
                        getView().removeCircleSuccess();
                    }
                });
    }

    /**
     * commentId is a long here, while likeComment takes it as a String.
     */
    public void removeComment(String circleId, long commentId) {
        circleApi.removeComment(UserHelper.getUserToken(), circleId, commentId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData result) {
                        // No position is passed back, so the view must decide for itself what to
                        // refresh.
                        getView().removeCommentSuccess();
                    }
                });
    }
}
