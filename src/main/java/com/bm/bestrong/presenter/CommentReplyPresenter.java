/*
 * Presenter for the replies under one circle comment. findCommentReplys pages through
 * CircleApi.findCommentReplys, publishReply posts a new reply, and removeComment deletes a
 * comment, all through circleApi. The api is created in onViewAttach, and onStart is empty. So no
 * list is loaded until the view calls findCommentReplys itself.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CircleApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CommentBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.CommentReplyView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class CommentReplyPresenter extends PagePresenter<CommentReplyView> {


    private CircleApi circleApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        // Set at attach time, not in onStart, so the request methods need only an attached view.
        circleApi = getApi(CircleApi.class);
    }




    @Override
    public void onStart() {

    }

    /**
     * reload true fetches the first page and tells the view to replace its list; false fetches the
     * next page to append. circleId and commentId are not stored, so the caller must pass the same
     * pair for every page of one thread.
     */
    public void findCommentReplys(final boolean reload, String circleId, String commentId) {
        if (doPagination(reload)) {
            circleApi.findCommentReplys(UserHelper.getUserToken(), circleId, commentId, getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<BaseData<PageListData<CommentBean>>>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<CommentBean>>>(view, this, reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<CommentBean>> dataBaseData) {
                            // reload travels with the list so the view can choose to replace or
                            // append.
                            getView().obtainReplyList(dataBaseData.data.list, reload);
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<CommentBean>> dataBaseData, boolean dataIsNotNull) {
                            // totalPage is returned as the paging condition for this response.
                            return dataBaseData.data.totalPage;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<CommentBean>> dataBaseData, boolean dataIsNotNull) {
                            // Returns null when the response had no data.
                            return dataIsNotNull ? dataBaseData.data.list : null;
                        }
                    });
        }
    }


    /**
     * No loading indicator is shown. replySuccess carries no data about the new reply, so the view
     * learns only that the request succeeded.
     */
    public void publishReply(String circleId, String userId,String  parentNetworkId, String parentCommentId, String content) {
        circleApi.publishReply(UserHelper.getUserToken(), circleId, userId ,parentNetworkId, parentCommentId, content)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        CommentReplyPresenter.this.getView().replySuccess();
                    }
                });
    }

    /**
     * commentId is taken here as a long, while findCommentReplys takes it as a String.
     * removeCommentSuccess likewise carries no data.
     */
    public void removeComment(String circleId,long commentId){
        circleApi.removeComment(UserHelper.getUserToken(), circleId, commentId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        CommentReplyPresenter.this.getView().removeCommentSuccess();
                    }
                });
    }
}
