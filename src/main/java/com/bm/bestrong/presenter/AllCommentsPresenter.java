/*
 * Loads and updates the comments on an appointment's comment screen through AppointApi. getData
 * reads the selected tab from the view and loads either the appointment's own comments or the
 * comments about one user, who is the creator or a chosen member. Every load is keyed by the
 * dateId from view.getDetail(). Member comments are converted to AppointComment, so both kinds
 * reach the view through renderComments. The like and unlike calls hand the list position back to
 * the view on success so it can update that row.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.AppointApi;
import com.bm.bestrong.module.bean.AppointComment;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.ListData;
import com.bm.bestrong.module.bean.MemberComment;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.AllCommentsView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.ArrayList;
import java.util.List;

public class AllCommentsPresenter extends BasePresenter<AllCommentsView> {

    private AppointApi api;

    @Override
    protected void onViewAttach() {
        // Every request reads this field, so getData and the like calls require the view to have
        // been attached first.
        api = getApi(AppointApi.class);
    }

    @Override
    public void onStart() {

    }

    /**
     * 获取评论列表
     */
    public void getData() {
        // Tab 0 loads the appointment's comments, tab 1 the creator's, and tab 2 one invited
        // member's; any other index loads nothing.
        switch (view.getCurrentTab()) {
            case 0:
                // 活动评论
                getAppointComments();
                break;

            case 1:
                getMemberComments(view.getDetail().creater.getUserId());
                break;

            case 2:
                // 某个邀请对象的评论
                if (view.getMembers() != null && view.getMembers().size() > 0) {
                    // When the member list is null or empty, nothing loads. Otherwise
                    // getCurrentMemberIndex must be a valid index into the list. Example: with 3
                    // members and index 1, the comments about the second member's user are
                    // fetched.
                    getMemberComments(view.getMembers().get(view.getCurrentMemberIndex()).user.getUserId());
                }
                break;
        }
    }

    /**
     * 获取活动评论
     */
    private void getAppointComments() {
        view.showLoading();
        // 1 and Integer.MAX_VALUE are sent as the paging arguments, which asks for every comment
        // in a single page.
        api.getAppointComments(UserHelper.getUserToken(), view.getDetail().detail.dateId, 1, Integer.MAX_VALUE)
                .compose(new ResponseTransformer<BaseData<PageListData<AppointComment>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<AppointComment>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<AppointComment>> data) {
                        view.renderComments(data.data.list);
                    }
                });
    }

    /**
     * 获取用户评论列表
     *
     * @param userId 评论对象的id
     */
    private void getMemberComments(Long userId) {
        view.showLoading();
        api.getMemberComments(UserHelper.getUserToken(), view.getDetail().detail.dateId, userId)
                .compose(new ResponseTransformer<BaseData<ListData<MemberComment>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<MemberComment>>>(view) {
                    @Override
                    public void success(BaseData<ListData<MemberComment>> data) {
                        // Each MemberComment is converted, so renderComments receives the same
                        // AppointComment type on every tab; the order follows the server's list.
                        List<AppointComment> comments = new ArrayList<>();
                        for (MemberComment c : data.data.list) {
                            comments.add(c.convert());
                        }
                        view.renderComments(comments);
                    }
                });
    }

    /**
     * 赞活动评论
     *
     * @param praiseId 评论id
     * @param position 在列表中的位置
     */
    public void likeDate(long praiseId, final int position) {
        // position is final so the anonymous subscriber can capture it, and it is handed back
        // unchanged. The fully qualified name selects the app's own ResponseSubscriber, because
        // the imported simple name refers to the calmeto class.
        api.likeDate(UserHelper.getUserToken(), praiseId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new com.bm.bestrong.subscriber.ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().likeDateSuccess(position);
                    }
                });
    }
    /**
     * 取消赞活动评论
     *
     * @param praiseId 评论id
     * @param position 在列表中的位置
     */
    public void unlikeDate(long praiseId, final int position) {
        api.unlikeDate(UserHelper.getUserToken(), praiseId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new com.bm.bestrong.subscriber.ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().unlikeDateSuccess(position);
                    }
                });
    }

    /**
     * 赞邀约评论
     *
     * @param detailId 评论id
     * @param position 在列表中的位置
     */
    public void likeDatePerson(long detailId, final int position) {
        // Likes on invitation comments use a detail id and their own endpoint. They still report
        // back through the same likeDateSuccess and unlikeDateSuccess callbacks as likes on
        // appointment comments.
        api.likeDatePerson(UserHelper.getUserToken(), detailId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new com.bm.bestrong.subscriber.ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().likeDateSuccess(position);
                    }
                });
    }
    /**
     * 取消赞邀约评论
     *
     * @param detailId 评论id
     * @param position 在列表中的位置
     */
    public void unlikeDatePerson(long detailId, final int position) {
        api.unlikeDatePerson(UserHelper.getUserToken(), detailId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new com.bm.bestrong.subscriber.ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().unlikeDateSuccess(position);
                    }
                });
    }
}
