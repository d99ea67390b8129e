/*
 * Shows the replies under one comment of a dynamic post, pages through them with
 * CommentReplyPresenter, and lets the user post or delete replies. init reads the dynamic id,
 * comment id and comment author id from the launch intent. It then wires the list adapter, the
 * pull-to-refresh and load-more callbacks and a bottom comment popup, and requests the first page.
 * The presenter answers through the CommentReplyView methods, which fill the list and drive the
 * refresh layout. After a reply or a delete succeeds, they reload page one and broadcast a refresh
 * flag. Every presenter call reuses the ids stored in fields.
 */
package com.bm.bestrong.view.movementcircle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.DynamicCommentReplyAdapter;
import com.bm.bestrong.module.bean.CommentBean;
import com.bm.bestrong.presenter.CommentReplyPresenter;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.CommentReplyView;
import com.bm.bestrong.widget.CommentListTextView;
import com.bm.bestrong.widget.CommentPopupWindow;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class DynamicCommentReplyActivity extends BaseActivity<CommentReplyView, CommentReplyPresenter> implements CommentReplyView {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ptr_reply)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrReplys;
    @Bind(R.id.tv_reply)
    TextView replyView;

    public static final String DYNAMIC_ID = "DYNAMIC_ID";
    public static final String COMMENT_ID = "COMMENT_ID";
    public static final String COMMENT_USER_ID = "COMMENT_USER_ID";

    /**
     * Stores the three ids under the key constants that init reads back, so callers should launch
     * the screen only through this method.
     */
    public static Intent getLaunchIntent(Context context, String dynamicId, String commentId, int commentUserId) {
        Intent intent = new Intent(context, DynamicCommentReplyActivity.class);
        intent.putExtra(DYNAMIC_ID, dynamicId);
        intent.putExtra(COMMENT_ID, commentId);
        intent.putExtra(COMMENT_USER_ID, commentUserId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_comment_reply;
    }

    private DynamicCommentReplyAdapter listAdapter;

    private String dynamicId;

    private String commentId;

    private int commentUserId;
    @Override
    protected void init(Bundle savedInstanceState) {
        // Shows only the suffix until the first page arrives, when obtainReplyList prefixes the
        // count.
        nav.setTitle("条回复");
        dynamicId = getIntent().getStringExtra(DYNAMIC_ID);
        commentId = getIntent().getStringExtra(COMMENT_ID);
        // When the extra is missing the id falls back to -1, which can never match a logged-in
        // user, so the reply view stays visible.
        commentUserId = getIntent().getIntExtra(COMMENT_USER_ID, -1);
        boolean isMyself = false;
        // If no user is logged in, isMyself stays false. Both ids are compared as strings, e.g.
        // user 42 and author 42 give "42".equals("42"), which hides the reply view on one's own
        // comment.
        if (UserHelper.getUserId() != null) {
            isMyself = (UserHelper.getUserId()+"").equals(commentUserId+"");
        }
        replyView.setVisibility(isMyself ? View.GONE : View.VISIBLE);

        listAdapter = new DynamicCommentReplyAdapter(this);
        listAdapter.setListener(new DynamicCommentReplyAdapter.OnCommentReplyClickListener() {
            @Override
            public void onCommentReplyClick(int position, CommentListTextView.CommentInfo commentInfo) {
                // commentPopupWindow is only assigned further down in init, but taps can only
                // arrive after init finishes, so the field is set by then.
                commentPopupWindow.showAtBottom(nav);
                commentPopupWindow.setHint("回复:" + listAdapter.getItem(position).getNickName());
                commentPopupWindow.setCommentType(CommentPopupWindow.CommentType.Reply);
                commentPopupWindow.setCommentInfo(commentInfo);
            }

            @Override
            public void onCommentDeleteClick(final long commentId) {
                new AlertDialog.Builder(getViewContext()).setTitle("提示").setMessage("确定删除此评论吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The presenter runs only on the positive button; the negative button just
                        // closes the dialog.
                        getPresenter().removeComment(dynamicId, commentId);
                    }
                }).setNegativeButton("取消", null).show();
            }
        });
        ptrReplys.getPtrView().setAdapter(listAdapter);
        ptrReplys.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                getPresenter().findCommentReplys(false, dynamicId, commentId);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Loading more is turned back on here because onAllPageLoaded turns it off once
                // the last page is reached.
                ptrReplys.enableLoading();
                // Only a manual pull fetches here; an auto refresh does not request page one from
                // this callback.
                if (!frame.isAutoRefresh()) {
                    getPresenter().findCommentReplys(true, dynamicId, commentId);
                }
            }
        });
        commentPopupWindow = new CommentPopupWindow(getViewContext());
        commentPopupWindow.setListener(new CommentPopupWindow.OnCommentPostListener() {
            @Override
            public void onCommentPost(final String comment, CommentPopupWindow.CommentType commentType, CommentListTextView.CommentInfo commentInfo) {
                switch (commentType) {
                    case ReplyNormalComment:
                        // Replying to the parent comment itself passes "-1" as the replied-to id.
                        getPresenter().publishReply(dynamicId, UserHelper.getUserId()+"", commentId, "-1", comment);
                        break;
                    case Reply:
                        // A reply to a listed reply passes that reply's id, taken from the
                        // CommentInfo set on the popup at the tap.
                        getPresenter().publishReply(dynamicId, UserHelper.getUserId()+"", commentId+"", commentInfo.getID()+"", comment);
                        break;
                }

            }
        });
        getPresenter().findCommentReplys(true, dynamicId, commentId);
    }

    @Override
    protected CommentReplyPresenter createPresenter() {
        return new CommentReplyPresenter();
    }

    @Override
    public void onLoadingCompleted() {
        ptrReplys.complete();
    }

    @Override
    public void onAllPageLoaded() {
        ptrReplys.disableLoading();
    }

    @Override
    public void obtainReplyList(List<CommentBean> replyList, boolean refresh) {
        if (refresh) {
            listAdapter.replaceAll(replyList);
        } else {
            listAdapter.addAll(replyList);
        }
        // The count is of loaded items only, e.g. a first page of 10 plus a second of 5 gives "15"
        // before the suffix.
        nav.setTitle(listAdapter.getData().size() + "条回复");
    }

    @Override
    public void replySuccess() {
        ToastMgr.show("回复成功");

        // The list reloads from page one so the new reply appears. The RxBus message lets other
        // subscribers to that key refresh as well.
        getPresenter().findCommentReplys(true, dynamicId, commentId);
        //发送动态刷新标志

        RxBus.getDefault().send("0", "KEY_DYNAMIC_COMMENT_REPLY_REFRESH");
    }

    /**
     * Created in init and reused for both top-level replies and replies to a listed reply; its
     * comment type decides which publishReply form is used.
     */
    private CommentPopupWindow commentPopupWindow;

    @Override
    public void removeCommentSuccess() {
        ToastMgr.show("已删除该评论/回复");

        // Same refresh path as replySuccess, so the count in the title drops after a delete.
        getPresenter().findCommentReplys(true, dynamicId, commentId);
        //发送动态刷新标志

        RxBus.getDefault().send("0", "KEY_DYNAMIC_COMMENT_REPLY_REFRESH");
    }

    @OnClick({R.id.tv_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reply:
                // This is the reply mode for the parent comment itself. No CommentInfo is set, and
                // the ReplyNormalComment branch does not read one.
                commentPopupWindow.showAtBottom(nav);
                commentPopupWindow.setHint("请输入200以内字符");
                commentPopupWindow.setCommentType(CommentPopupWindow.CommentType.ReplyNormalComment);
                break;
        }
    }
}
