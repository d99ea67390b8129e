/*
 * Shows one post: a header with author, text, images or video, coach details and the people who
 * liked it, above a paged list of comments, with comment and like bars at the bottom and a collect
 * icon in the navigation bar. init reads the post id, the author id and an optional list position
 * from the launch intent, builds the header, the comment list and the comment popup, and then asks
 * the presenter for the post, its likers and the first comment page. The presenter replies through
 * the DynamicDetailView callbacks, which fill mCircleData, flip the isPraised and isCollected
 * flags and update the adapter. When a list position was passed in, changes to the like and
 * comment counts and deletion of the post are sent over RxBus under KEY_DYNAMIC_PARENT_POSITION,
 * so the calling list can update that row.
 */
package com.bm.bestrong.view.movementcircle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.WebActivity;
import com.bm.bestrong.adapter.DynamicCommentAdapter;
import com.bm.bestrong.module.bean.CircleBean;
import com.bm.bestrong.module.bean.CommentBean;
import com.bm.bestrong.module.bean.CommentCountBean;
import com.bm.bestrong.module.bean.LikedBean;
import com.bm.bestrong.presenter.DynamicDetailPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.ImagePreviewActivity;
import com.bm.bestrong.view.homepage.TopicDetailActivity;
import com.bm.bestrong.view.interfaces.DynamicDetailView;
import com.bm.bestrong.widget.CommentListTextView;
import com.bm.bestrong.widget.CommentPopupWindow;
import com.bm.bestrong.widget.CustomSelfSizeImageView;
import com.bm.bestrong.widget.GridImagesView;
import com.bm.bestrong.widget.HorizontalHeadImageView;
import com.bm.bestrong.widget.HorizontalImagesView;
import com.bm.bestrong.widget.navi.NavBar;
import com.bm.bestrong.widget.tag.Tag;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BaseInnerViewHolder;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.CircleImageView;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;
import com.calmeto.views.zoom.MultiZoomImageActivity;
import com.shuyu.textutillib.RichTextView;
import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.listener.SpanTopicCallBack;
import com.shuyu.textutillib.listener.SpanUrlCallBack;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailActivity extends BaseActivity<DynamicDetailView, DynamicDetailPresenter> implements DynamicDetailView {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ptr_comment)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrComment;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.tv_like)
    TextView tvLike;
    @Bind(R.id.tv_share)
    TextView tvShare;

    /**
     * Holds the loaded comments. Every position used by the click listeners and the success
     * callbacks is an index into this adapter.
     */
    private DynamicCommentAdapter dynamicCommentAdapter;
    private String dynamicId;
    private String dynamicUserId;
    /**
     * Header layout, inflated in initHeader. initCommentList adds it to the list, so initHeader
     * must run first.
     */
    private View headView;
    private HeaderViewHolder viewHolder;
    /**
     * Stays null until obtainCircleData receives a post. The collect and like handlers return
     * early while it is null.
     */
    private CircleBean mCircleData;
    private CommentPopupWindow commentPopupWindow;
    /**
     * Index of the comment the reply popup targets. It is set before the popup opens and read in
     * onCommentPost when the text is sent.
     */
    private int mCommentClickPosition = 0;
    /**
     * Decides whether the collect icon calls collect or uncollect. setData sets it from the post,
     * and the collect callbacks flip it.
     */
    private boolean isCollected = false;
    /**
     * Decides whether the like bar calls like or unlike. setData sets it from the post, and
     * likeSuccess and unlikeSuccess flip it.
     */
    private boolean isPraised = false;
    /**
     * A value of -1 means no caller row to update, and every RxBus send checks for it first.
     */
    private int currentDynamicListPosition = -1;      //当前修改的动态的位置

    /**
     * An intent built here has no position, so the screen never posts count changes back to a
     * list.
     */
    public static Intent getLaunchIntent(Context mContext, String dynamicId, String userId) {
        Intent intent = new Intent(mContext, DynamicDetailActivity.class);
        intent.putExtra("KEY_DYNAMIC_ID", dynamicId);
        intent.putExtra("KEY_DYNAMIC_USER_ID", userId);
        return intent;
    }

    /**
     * parentPosition is sent back unchanged in each RxBus event, so the receiver knows which row
     * changed.
     */
    public static Intent getLaunchIntent(Context mContext, String dynamicId, String userId, int parentPosition) {
        Intent intent = new Intent(mContext, DynamicDetailActivity.class);
        intent.putExtra("KEY_DYNAMIC_ID", dynamicId);
        intent.putExtra("KEY_DYNAMIC_USER_ID", userId);
        intent.putExtra("KEY_DYNAMIC_PARENT_POSITION", parentPosition);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_dynamic_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("动态详情");
        // The listener reads isCollected at tap time, so one icon toggles between collect and
        // uncollect.
        nav.setRightIcon(R.mipmap.icon_action_collect, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCircleData == null) {
                    return;
                }
                if (isCollected) {
                    // Concatenating with "" turns the user id into the String the presenter takes.
                    getPresenter().unCollectCircle(mCircleData.getCircleId(), mCircleData.getUserId() + "");
                } else {
                    getPresenter().collectCircle(mCircleData.getCircleId(), mCircleData.getUserId() + "");
                }
            }
        });
        initRxbus();
        // Both ids come from the intent, and dynamicId is reused for every later comment and like
        // request.
        dynamicId = getIntent().getStringExtra("KEY_DYNAMIC_ID");
        dynamicUserId = getIntent().getStringExtra("KEY_DYNAMIC_USER_ID");
        currentDynamicListPosition = getIntent().getIntExtra("KEY_DYNAMIC_PARENT_POSITION", -1);
        // The order matters: initCommentList needs headView from initHeader, and the popup must
        // exist before any comment tap.
        initHeader();
        initCommentList();
        initCommentPopupWindow();
        // The three requests are separate, and their results can arrive through the callbacks in
        // any order.
        getPresenter().findCircleById(dynamicId, dynamicUserId);
        getPresenter().getLikeList(true, dynamicId);
        getPresenter().findComments(true, dynamicId);
    }

    private void initCommentPopupWindow() {
        commentPopupWindow = new CommentPopupWindow(getViewContext());
        commentPopupWindow.setListener(new CommentPopupWindow.OnCommentPostListener() {
            @Override
            public void onCommentPost(String content, CommentPopupWindow.CommentType commentType, CommentListTextView.CommentInfo commentInfo) {
                // The type comes from whatever opened the popup: the comment bar sets
                // NormalComment, a comment tap sets ReplyNormalComment, and a reply tap sets
                // Reply.
                switch (commentType) {
                    case NormalComment:                                                                                         //普通评论
                        // A top-level comment is posted against the loaded post's circle id, while
                        // the reply branches below pass dynamicId from the intent.
                        getPresenter().publishComment(mCircleData.getCircleId(), mCircleData.getUserId() + "", content);
                        break;
                    case ReplyNormalComment:                                                                                    //回复评论
                        // Replying to the comment itself passes "-1" where the other reply
                        // branches pass an id from commentInfo.
                        getPresenter().publishReply(dynamicId, mCircleData.getUserId() + "", dynamicCommentAdapter.getItem(mCommentClickPosition).getCommentId() + "", "-1", content);
                        break;
                    case Reply:
                    case ReplyNickName:
                        // Reply and ReplyNickName both target commentInfo.getID(), the info stored
                        // through setCommentInfo when a reply was tapped.
                        getPresenter().publishReply(dynamicId, mCircleData.getUserId() + "", dynamicCommentAdapter.getItem(mCommentClickPosition).getCommentId() + "", commentInfo.getID() + "", content);
                        break;
                    case ToNickName:
                        // ToNickName targets commentInfo.getToID() instead of getID().
                        getPresenter().publishReply(dynamicId, mCircleData.getUserId() + "", dynamicCommentAdapter.getItem(mCommentClickPosition).getCommentId() + "", commentInfo.getToID() + "", content);
                        break;
                }
            }
        });
    }

    /**
     * When an event arrives on KEY_DYNAMIC_COMMENT_REPLY_REFRESH, the first comment page is
     * reloaded. The String payload is ignored.
     */
    private void initRxbus() {
        RxBus.getDefault().toObservable(String.class, "KEY_DYNAMIC_COMMENT_REPLY_REFRESH")
                .compose(bindToLifecycle())
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        getPresenter().findComments(true, dynamicId);
                    }
                });
    }

    private void initCommentList() {
        // The header goes in before the adapter, which is set near the end of this method.
        ptrComment.getPtrView().addHeaderView(headView);
        dynamicCommentAdapter = new DynamicCommentAdapter(getViewContext());
        dynamicCommentAdapter.setListener(new DynamicCommentAdapter.OnDynamicCommentClickListener() {
            @Override
            public void onAvatarClick(int position) {
                // Opens the profile of the comment's author.
                startActivity(PersonalDetailActivity.getLauncher(getViewContext(), dynamicCommentAdapter.getItem(position).getUserId() + ""));
            }

            @Override
            public void onItemLikeClick(int position) {
                // The comment's own liked flag picks the request, and position is passed along so
                // commentLikeSuccess or commentUnlikeSuccess updates the same row.
                if (dynamicCommentAdapter.getItem(position).isLiked()) {
                    getPresenter().unlikeComment(dynamicId, dynamicCommentAdapter.getItem(position).getCommentId() + "", position);
                } else {
                    getPresenter().likeComment(dynamicId, dynamicCommentAdapter.getItem(position).getCommentId() + "", position);
                }
            }

            @Override
            public void onCommentItemClick(int position) {
                // The position is stored before the popup opens, because onCommentPost only reads
                // it once the text is sent.
                mCommentClickPosition = position;
                commentPopupWindow.showAtBottom(nav);
                commentPopupWindow.setHint("回复:" + dynamicCommentAdapter.getItem(position).getNickName());
                commentPopupWindow.setCommentType(CommentPopupWindow.CommentType.ReplyNormalComment);

            }

            @Override
            public void onNickNameClick(int parentPosition, int position, CommentListTextView.CommentInfo mInfo) {

            }

            @Override
            public void onToNickNameClick(int parentPosition, int position, CommentListTextView.CommentInfo mInfo) {

            }

            @Override
            public void onCommentReplyItemClick(int parentPosition, int position, CommentListTextView.CommentInfo mInfo) {
                //回复评论
                mCommentClickPosition = parentPosition;
                commentPopupWindow.showAtBottom(nav);
                commentPopupWindow.setCommentType(CommentPopupWindow.CommentType.Reply);
                commentPopupWindow.setHint("回复:" + dynamicCommentAdapter.getItem(parentPosition).getReplys().get(position).getNickName());
                commentPopupWindow.setCommentInfo(mInfo);
            }

            // Takes the comment id rather than a position, and sends the delete only after the
            // dialog is confirmed.
            @Override
            public void onCommentDeleteClick(final long commentId) {
                //删除评论
                new AlertDialog.Builder(getViewContext())
                        .setTitle("提示")
                        .setMessage("确定删除此评论吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().removeComment(dynamicId, commentId);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
        ptrComment.getPtrView().setAdapter(dynamicCommentAdapter);
        ptrComment.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                //加载更多
                getPresenter().findComments(false, dynamicId);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // A pull turns paging back on, since onAllPageLoaded may have turned it off.
                ptrComment.enableLoading();
                // Only a refresh started by the user reloads the first page. An automatic refresh
                // sends no request.
                if (!frame.isAutoRefresh()) {
                    getPresenter().findComments(true, dynamicId);
                }
            }
        });
    }

    private void initHeader() {
        // Inflated with no parent. initCommentList then adds it to the list as a header.
        headView = LayoutInflater.from(getViewContext()).inflate(R.layout.view_dynamic_comment_header, null);
        viewHolder = new HeaderViewHolder(headView);
    }

    @Override
    public void showLoading() {
        // showLoading starts the refresh indicator, and both hideLoading and onLoadingCompleted
        // stop it with complete().
        ptrComment.setRefreshing();
    }

    @Override
    public void hideLoading() {
        ptrComment.complete();
    }

    @Override
    protected DynamicDetailPresenter createPresenter() {
        return new DynamicDetailPresenter();
    }

    /**
     * The share row matches a case below but has no action.
     */
    @OnClick({R.id.ll_comment, R.id.ll_like, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_comment:
                commentPopupWindow.showAtBottom(nav);
                commentPopupWindow.setHint("请输入200以内字符");
                commentPopupWindow.setCommentType(CommentPopupWindow.CommentType.NormalComment);
                break;
            case R.id.ll_like:
                // The like bar does nothing until the post has loaded.
                if (mCircleData == null) {
                    break;
                }
                if (isPraised) {
                    getPresenter().unlikeCircle(mCircleData.getCircleId(), mCircleData.getUserId() + "");
                } else {
                    getPresenter().likeCircle(mCircleData.getCircleId(), mCircleData.getUserId() + "");
                }
                break;
            case R.id.ll_share:
                break;
        }
    }

    @Override
    public void obtainCircleData(CircleBean data) {
        // A null post shows a toast and closes the screen, so setData never receives null.
        if (data == null) {
            ToastMgr.show("动态为空");
            finish();
        } else {
            setData(data);
        }
    }

    @Override
    public void obtainLikedList(List<LikedBean> data, boolean isRefresh) {
        // The likers row is hidden for both a null and an empty list.
        if (data == null || data.size() == 0) {
            viewHolder.llLikePeople.setVisibility(View.GONE);
        } else {
            viewHolder.llLikePeople.setVisibility(View.VISIBLE);
            viewHolder.horizontalHeadImageView.setImageFromLiked(data);
        }
    }

    @Override
    public void obtainCommentList(List<CommentBean> data, int total, boolean isRefresh) {
        // isRefresh replaces the list, and otherwise the page is appended after the loaded
        // comments.
        if (isRefresh) {
            dynamicCommentAdapter.replaceAll(data);
        } else {
            dynamicCommentAdapter.addAll(data);
        }
        // The count shown is the server's total, also while more pages remain to load. The same
        // number is sent to the caller's row.
        tvComment.setText(total + "");
        viewHolder.tvCommentCount.setText(String.format(getViewContext().getString(R.string.dynamic_detail_hint2), total + ""));
        // Reports the server total to the caller's row, with no like flag.
        if (currentDynamicListPosition != -1) {
            RxBus.getDefault().send(new CommentCountBean(currentDynamicListPosition, total), "KEY_DYNAMIC_PARENT_POSITION");
        }
    }

    /**
     * The follow listener in setData reads the same CircleBean that mCircleData holds. Setting the
     * flag here makes the next tap send the opposite request.
     */
    @Override
    public void followSuccess() {
        ToastMgr.show("关注成功");
        mCircleData.setIsFollow(true);
        viewHolder.tvFollow.setText("取消关注");
    }

    @Override
    public void unFollowSuccess() {
        ToastMgr.show("已取消关注");
        mCircleData.setIsFollow(false);
        viewHolder.tvFollow.setText("+关注");
    }

    /**
     * The like count is updated locally instead of reloaded. For example, 7 becomes 8 in both the
     * header text and the bottom bar. The liker list is then fetched again.
     */
    @Override
    public void likeSuccess() {
        ToastMgr.show("点赞成功");
        isPraised = true;
        mCircleData.setLiked(true);
        mCircleData.setThumbsupCount(mCircleData.getThumbsupCount() + 1);
        viewHolder.tvLikeNum.setText(String.format(getViewContext().getString(R.string.dynamic_detail_hint1), mCircleData.getThumbsupCount() + ""));
        tvLike.setText(mCircleData.getThumbsupCount() + "");
        // setCompoundDrawables uses the drawable's bounds, so they are set to its minimum size
        // first.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_action_praise_on);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLike.setCompoundDrawables(drawable, null, null, null);
        getPresenter().getLikeList(true, dynamicId);
        if (currentDynamicListPosition != -1) {
            // The true flag goes with the new like count, so the caller can update both its count
            // and its liked state.
            RxBus.getDefault().send(new CommentCountBean(currentDynamicListPosition, mCircleData.getThumbsupCount(), true), "KEY_DYNAMIC_PARENT_POSITION");
        }
    }

    @Override
    public void unlikeSuccess() {
        ToastMgr.show("已取消点赞");
        isPraised = false;
        mCircleData.setLiked(false);
        // The reverse of likeSuccess: for example, 8 becomes 7, the outline icon returns, and
        // false goes to the caller.
        mCircleData.setThumbsupCount(mCircleData.getThumbsupCount() - 1);
        viewHolder.tvLikeNum.setText(String.format(getViewContext().getString(R.string.dynamic_detail_hint1), mCircleData.getThumbsupCount() + ""));
        tvLike.setText(mCircleData.getThumbsupCount() + "");
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_action_praise);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLike.setCompoundDrawables(drawable, null, null, null);
        getPresenter().getLikeList(true, dynamicId);
        if (currentDynamicListPosition != -1) {
            RxBus.getDefault().send(new CommentCountBean(currentDynamicListPosition, mCircleData.getThumbsupCount(), false), "KEY_DYNAMIC_PARENT_POSITION");
        }
    }

    @Override
    public void commentSuccess() {
        ToastMgr.show("评论成功");
        // A new comment is shown by reloading the first page. obtainCommentList then updates the
        // counts.
        getPresenter().findComments(true, dynamicId);
    }

    @Override
    public void commentLikeSuccess(int position) {
        // position is the index passed to likeComment. That comment's count goes up by one, for
        // example 3 becomes 4, and the whole list redraws.
        dynamicCommentAdapter.getItem(position).setLikeCount(dynamicCommentAdapter.getItem(position).getLikeCount() + 1);
        dynamicCommentAdapter.getItem(position).setLiked(true);
        dynamicCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void commentUnlikeSuccess(int position) {
        dynamicCommentAdapter.getItem(position).setLikeCount(dynamicCommentAdapter.getItem(position).getLikeCount() - 1);
        dynamicCommentAdapter.getItem(position).setLiked(false);
        dynamicCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void collectCircleSuccess() {
        ToastMgr.show("收藏成功");
        isCollected = true;
        // Only the icon and the flag change. The collected state is not read again from the
        // server.
        nav.setRightIcon(R.mipmap.icon_action_collect_on);
    }

    @Override
    public void unCollectCircleSuccess() {
        ToastMgr.show("已取消收藏");
        isCollected = false;
        nav.setRightIcon(R.mipmap.icon_action_collect);
    }

    @Override
    public void removeCircleSuccess() {
        ToastMgr.show("已删除当前动态");
        if (currentDynamicListPosition != -1) {
            // Sends the bare position, not a CommentCountBean, and then closes the screen.
            RxBus.getDefault().send(currentDynamicListPosition, "KEY_DYNAMIC_PARENT_POSITION");
        }
        finish();
    }

    @Override
    public void removeCommentSuccess() {
        ToastMgr.show("已删除该评论");
        getPresenter().findComments(true, dynamicId);
        if (currentDynamicListPosition != -1) {
            // The count is the number of comments in the adapter minus one, taken before the
            // reload comes back. With 5 loaded, 4 is sent and shown.
            RxBus.getDefault().send(new CommentCountBean(currentDynamicListPosition, dynamicCommentAdapter.getData().size() - 1), "KEY_DYNAMIC_PARENT_POSITION");
        }
        tvComment.setText(String.valueOf(dynamicCommentAdapter.getData().size() - 1));
        // When the last loaded comment was removed, the header shows 0 and the list is emptied
        // without waiting for the reload.
        if (dynamicCommentAdapter.getData().size() == 1) {
            viewHolder.tvCommentCount.setText(String.format(getViewContext().getString(R.string.dynamic_detail_hint2), "0"));
            dynamicCommentAdapter.clear();
        }
    }

    /**
     * Fills the header and bottom bar from the post and resets isCollected and isPraised from it.
     * The same data object is captured by the follow, delete, location, image and video listeners.
     */
    private void setData(final CircleBean data) {
        mCircleData = data;
        tvLike.setText(data.getThumbsupCount() + "");
        tvComment.setText(data.getCommentCount() + "");
        if (TextUtils.isEmpty(data.getContent())) {
            viewHolder.tvContent.setVisibility(View.GONE);
        } else {
            viewHolder.tvContent.setVisibility(View.VISIBLE);
            initContent(viewHolder.tvContent, data);
        }
        isCollected = data.getCollected();
        if (isCollected) {
            nav.setRightIcon(R.mipmap.icon_action_collect_on);
        } else {
            nav.setRightIcon(R.mipmap.icon_action_collect);
        }
        isPraised = data.isLiked();
        // Chooses the filled or outline like icon from isPraised, with the same bounds rule as
        // likeSuccess.
        Drawable drawable = getResources().getDrawable(isPraised ? R.mipmap.icon_action_praise_on : R.mipmap.icon_action_praise);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLike.setCompoundDrawables(drawable, null, null, null);
        GlideLoadUtil.loadWithDefaultCircle(getViewContext(), viewHolder.ivHead, ImageUrl.getPublicSpaceCompleteUrl(data.getAvatar()));
        viewHolder.tvUsername.setText(data.getNickName());
        // Keeps the first 16 characters of createTm, so createTm must be at least that long.
        viewHolder.tvUpdateTime.setText(data.getCreateTm().substring(0, 16));
        //是否为本人的动态
        boolean isSelf = String.valueOf(UserHelper.getUserId()).equals(dynamicUserId);
        viewHolder.tvFollow.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        viewHolder.tvFollow.setText(data.isIsFollow() ? "取消关注" : "+关注");
        viewHolder.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow flag is read at tap time, and followSuccess and unFollowSuccess
                // change it on this same object.
                if (data.isIsFollow()) {
                    getPresenter().unFollow(data.getUserId());
                } else {
                    getPresenter().follow(data.getUserId());
                }
            }
        });
        viewHolder.tvDeleteView.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        viewHolder.tvDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除动态
                new AlertDialog.Builder(DynamicDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定删除此动态吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().removeCircle(data.getCircleId());
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
        //如果为教练则显示标志
        if (data.getCoachInfo() == null) {
            viewHolder.ivCoachView.setVisibility(View.GONE);
            viewHolder.tvTagView.setVisibility(View.GONE);
        } else {
            viewHolder.ivCoachView.setVisibility(View.VISIBLE);
            //设置教练的标签
            if (data.getCoachInfo().getHealthItems() == null && data.getCoachInfo().getSportItems() == null) {
                // The tag view is hidden only when both lists are null. Empty strings still show
                // it, containing just the leading space.
                viewHolder.tvTagView.setVisibility(View.GONE);
            } else {
                viewHolder.tvTagView.setVisibility(View.VISIBLE);
                // The buffer starts with a space, health and sport items are joined with a
                // comma, and commas become "、". For example, "a,b" and "c" give " a、b、c".
                StringBuffer tagBuilder = new StringBuffer(" ");
                if (data.getCoachInfo().getHealthItems() != null) {
                    tagBuilder.append(data.getCoachInfo().getHealthItems());
                }
                if (data.getCoachInfo().getSportItems() != null) {
                    // The comma is added only when both parts are non-empty. An empty health
                    // string with sport "c" gives " c".
                    if (!TextUtils.isEmpty(data.getCoachInfo().getHealthItems()) && !TextUtils.isEmpty(data.getCoachInfo().getSportItems())) {
                        tagBuilder.append(",");
                    }
                    tagBuilder.append(data.getCoachInfo().getSportItems());
                }
                viewHolder.tvTagView.setText(tagBuilder.toString().replace(",", "、"));
                // When tags are shown, the username is limited to one line.
                viewHolder.tvUsername.setMaxLines(1);
            }
        }
        //如果有健身房位置信息
        if (data.getCoachInfo() == null || TextUtils.isEmpty(data.getCoachInfo().getGymName())) {
            viewHolder.coachLocationLayout.setVisibility(View.GONE);
        } else {
            viewHolder.coachLocationLayout.setVisibility(View.VISIBLE);
            viewHolder.tvLocation.setText(data.getCoachInfo().getGymName());
            viewHolder.coachLocationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(LocationOnMapActivity.getLauncher(getViewContext(), Double.valueOf(data.getLatitude()), Double.valueOf(data.getLongitude()), data.getCoachInfo().getGymName()));
                }
            });
        }
        // Preview URLs shared by the click listeners below. Each is the full URL with
        // ImageUrl.suffix appended, while the grid itself gets the raw photo paths.
        final List<String> images = new ArrayList<>();
        // With no photos, both image views are hidden. An empty list falls through to the grid
        // branch and shows an empty grid.
        if (data.getPhotos() == null) {
            viewHolder.ivSingleImage.setVisibility(View.GONE);
            viewHolder.gvImages.setVisibility(View.GONE);
        } else if (data.getPhotos().size() == 1) {
            //一张为单独
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // The side is two thirds of the screen width minus 15dp on each side. For example, at
            // 1080px wide and 3x density, (1080 - 90) * 2 / 3 = 660.
            viewHolder.ivSingleImage.setMaxWidthAndHeight((dm.widthPixels - DisplayUtil.dip2px(getViewContext(), 15) * 2) * 2 / 3);
            viewHolder.ivSingleImage.setVisibility(View.VISIBLE);
            // The play icon starts hidden and is shown below only when videoUrl is non-empty.
            viewHolder.videoPlayView.setVisibility(View.GONE);
            viewHolder.gvImages.setVisibility(View.GONE);
            GlideLoadUtil.loadWithDefaultPlaceholder(getViewContext(), viewHolder.ivSingleImage, ImageUrl.getPublicSpaceCompleteUrl(data.getPhotos().get(0)));
            images.add(ImageUrl.getPublicSpaceCompleteUrl(data.getPhotos().get(0)) + ImageUrl.suffix);
            viewHolder.ivSingleImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(ImagePreviewActivity.getLaunchIntent(getViewContext(), images, 0));
                }
            });
            if (!TextUtils.isEmpty(data.videoUrl)) {
                viewHolder.videoPlayView.setVisibility(View.VISIBLE);
                viewHolder.videoPlayView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(VideoPreviewActivity.getLaunchIntent(getViewContext(), data.videoUrl, true));
                    }
                });
                // For a video post, this replaces the image-preview listener set above, so tapping
                // the image also opens the video.
                viewHolder.ivSingleImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(VideoPreviewActivity.getLaunchIntent(getViewContext(), data.videoUrl, true));
                    }
                });
            }
        } else {
            //多张为gridView
            for (String s : data.getPhotos()) {
                images.add(ImageUrl.getPublicSpaceCompleteUrl(s) + ImageUrl.suffix);
            }
            viewHolder.ivSingleImage.setVisibility(View.GONE);
            viewHolder.gvImages.setVisibility(View.VISIBLE);
            viewHolder.gvImages.setData(data.getPhotos(), new GridImagesView.Callback() {
                @Override
                public void onClick(int position, String url) {
                    // The grid's position indexes images, which was filled in the same order as
                    // getPhotos().
                    startActivity(ImagePreviewActivity.getLaunchIntent(getViewContext(), images, position));
                }
            });
        }
        if (TextUtils.isEmpty(data.getAddress())) {
            viewHolder.tvDistance.setVisibility(View.GONE);
        } else {
            viewHolder.tvDistance.setVisibility(View.VISIBLE);
            viewHolder.tvDistance.setText(data.getAddress());
        }
        //相册View
        viewHolder.albumLayout.setVisibility(View.GONE);
        if (data.getCoachInfo() != null && data.getCoachInfo().getAlbums() != null) {
            viewHolder.albumLayout.setVisibility(View.VISIBLE);
            final List<String> albums = new ArrayList<>();
            for (String s : data.getCoachInfo().getAlbums()) {
                albums.add(ImageUrl.getPublicSpaceCompleteUrl(s));
            }
            viewHolder.albumView.setData(albums, new HorizontalImagesView.Callback() {
                @Override
                public void onClick(int position, String url) {
                    startActivity(MultiZoomImageActivity.getLaunchIntent(getViewContext(), albums, position));
                }
            });
        }
        // Server totals. obtainCommentList later sets the comment count from the list's total.
        viewHolder.tvLikeNum.setText(String.format(getViewContext().getString(R.string.dynamic_detail_hint1), data.getThumbsupCount() + ""));
        viewHolder.tvCommentCount.setText(String.format(getViewContext().getString(R.string.dynamic_detail_hint2), data.getCommentCount() + ""));
    }

    /**
     * Strips "@" and "\b" from each mentioned nickname and "#" from each topic before passing them
     * to setRichText. Null ats or topics give empty lists.
     */
    private void initContent(RichTextView richTextView, CircleBean circleBeadn) {
        List<UserModel> ateUserList = new ArrayList<>();
        if (circleBeadn.getAts() != null) {
            for (int i = 0; i < circleBeadn.getAts().size(); i++) {
                ateUserList.add(new UserModel(circleBeadn.getAts().get(i).getNickName().replace("@", "").replace("\b", ""), circleBeadn.getAts().get(i).getUserId() + ""));
            }
        }
        List<TopicModel> topicList = new ArrayList<>();

        if (circleBeadn.getTopics() != null) {
            for (int i = 0; i < circleBeadn.getTopics().size(); i++) {
                topicList.add(new TopicModel(circleBeadn.getTopics().get(i).getTopic().replace("#", ""), circleBeadn.getTopics().get(i).getTopicId() + ""));
            }
        }
        SpanAtUserCallBack spanAtUserCallBack = new SpanAtUserCallBack() {
            @Override
            public void onClick(View textView, UserModel userModel) {
                startActivity(PersonalDetailActivity.getLauncher(getViewContext(), userModel.getUser_id() + ""));
                // Clearing the highlight color stops the tapped span from staying tinted.
                if (textView instanceof TextView) {
                    ((TextView) textView).setHighlightColor(Color.TRANSPARENT);
                }
            }
        };
        SpanTopicCallBack spanTopicCallBack = new SpanTopicCallBack() {
            @Override
            public void onClick(View textView, TopicModel topicModel) {
                // The topic id was turned into a string when the model was built and is parsed
                // back to a long here.
                startActivity(TopicDetailActivity.getLaunchIntent(getViewContext(), Long.parseLong(topicModel.getTopicId()), topicModel.getTopicName()));
                if (textView instanceof TextView) {
                    ((TextView) textView).setHighlightColor(Color.TRANSPARENT);
                }
            }
        };
        // Mentions, topics and links all use one color.
        richTextView.setAtColor(Color.parseColor("#286B78"));
        richTextView.setTopicColor(Color.parseColor("#286B78"));
        richTextView.setLinkColor(Color.parseColor("#286B78"));
        richTextView.setNeedNumberShow(true);
        richTextView.setNeedUrlShow(true);
        richTextView.setSpanUrlCallBackListener(new SpanUrlCallBack() {
            @Override
            public void phone(View view, String phone) {
                // Opens the dialer with the number filled in through a tel: URI, in a new task.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void url(View view, String url) {
                startActivity(WebActivity.getLaunchIntent(DynamicDetailActivity.this, "正在载入...", url, "", true));
            }
        });
        richTextView.setNeedUrlShow(true);
        richTextView.setSpanAtUserCallBackListener(spanAtUserCallBack);
        richTextView.setSpanTopicCallBackListener(spanTopicCallBack);
        // The text is set last, after the colors and tap callbacks are configured.
        richTextView.setRichText(circleBeadn.getContent(), ateUserList, topicList);
    }

    @Override
    public void onLoadingCompleted() {
        // Ends a refresh or a page load once the presenter has finished.
        ptrComment.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // Turns off loading more pages. A pull to refresh turns it back on.
        ptrComment.disableLoading();
    }

    /**
     * An inner class, so its click handler can use the activity's mCircleData and startActivity.
     */
    class HeaderViewHolder extends BaseInnerViewHolder {
        @Bind(R.id.iv_head)
        CircleImageView ivHead;
        @Bind(R.id.iv_level)
        ImageView ivLevel;
        @Bind(R.id.tv_username)
        TextView tvUsername;
        @Bind(R.id.iv_coach)
        ImageView ivCoachView;
        @Bind(R.id.tv_updatetime)
        TextView tvUpdateTime;
        @Bind(R.id.tv_tag)
        TextView tvTagView;
        @Bind(R.id.tv_follow)
        TextView tvFollow;
        @Bind(R.id.ll_location)
        LinearLayout coachLocationLayout;
        @Bind(R.id.tv_location)
        TextView tvLocation;
        @Bind(R.id.tv_content)
        RichTextView tvContent;
        @Bind(R.id.iv_single_image)
        CustomSelfSizeImageView ivSingleImage;
        @Bind(R.id.iv_play)
        ImageView videoPlayView;
        @Bind(R.id.gv_images)
        GridImagesView gvImages;
        @Bind(R.id.tv_distance)
        TextView tvDistance;
        @Bind(R.id.ll_see_album)
        LinearLayout albumLayout;
        @Bind(R.id.album_view)
        HorizontalImagesView albumView;
        @Bind(R.id.tv_delete)
        TextView tvDeleteView;
        @Bind(R.id.tv_like_num)
        TextView tvLikeNum;
        @Bind(R.id.ll_like_people)
        LinearLayout llLikePeople;
        @Bind(R.id.hh_like_people)
        HorizontalHeadImageView horizontalHeadImageView;
        @Bind(R.id.tv_comment_count)
        TextView tvCommentCount;

        public HeaderViewHolder(View contentView) {
            super(contentView);
        }

        @OnClick({R.id.ll_like_people, R.id.iv_head})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.ll_like_people:
                    // Reads mCircleData, which setData fills when the post arrives.
                    startActivity(CircleLikeListActivity.getLaunchIntent(getViewContext(), mCircleData.getCircleId()));
                    break;
                case R.id.iv_head:
                    startActivity(PersonalDetailActivity.getLauncher(getViewContext(), mCircleData.getUserId() + ""));
                    break;
            }
        }
    }

    /**
     * Builds one white, 12-size tag with a 15dp radius for each comma-separated part. "a,b" gives
     * two tags, "a," gives one because split drops trailing empty parts, and a null or empty
     * string gives an empty list.
     */
    private List<Tag> createTags(String texts) {
        List<Tag> tags = new ArrayList<>();
        if (!TextUtils.isEmpty(texts)) {
            if (texts.toString().indexOf(",") != -1) {
                String[] strArray = texts.split(",");
                for (int i = 0; i < strArray.length; i++) {
                    Tag tag = new Tag(strArray[i]);
                    tag.tagTextColor = Color.parseColor("#ffffffff");
                    tag.background = ContextCompat.getDrawable(getViewContext(), R.drawable.tag_background_style);
                    tag.tagTextSize = 12;
                    tag.radius = DisplayUtil.dip2px(getViewContext(), 15);
                    tags.add(tag);
                }
            } else {
                Tag tag = new Tag(texts);
                tag.tagTextColor = Color.parseColor("#ffffffff");
                tag.background = ContextCompat.getDrawable(getViewContext(), R.drawable.tag_background_style);
                tag.tagTextSize = 12;
                tag.radius = DisplayUtil.dip2px(getViewContext(), 15);
                tags.add(tag);
            }
        }
        return tags;
    }
}
