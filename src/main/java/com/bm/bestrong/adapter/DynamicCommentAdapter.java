/*
 * Binds each top-level comment of a post into a list row: avatar, name, relative time, like count
 * with an on/off icon, text, and up to three replies drawn by a CommentListTextView. Taps on the
 * avatar, like count, text and replies go to the OnDynamicCommentClickListener given through
 * setListener. Name taps and the "see all replies" row open activities directly. Whether the
 * signed-in user wrote a comment or reply decides if a tap means reply or delete. With no listener
 * set, the forwarded taps do nothing.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CommentBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.TimeUtil;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.movementcircle.DynamicCommentReplyActivity;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.bm.bestrong.widget.CommentListTextView;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class DynamicCommentAdapter extends QuickAdapter<CommentBean> {

    public DynamicCommentAdapter(Context context) {
        super(context, R.layout.item_dynamic_comment);
    }

    @Override
    protected void convert(final BaseAdapterHelper helper, final CommentBean item, final int position) {
        // The ids are compared as strings, so a Long 42 and an Integer 42 both become "42" and
        // match. With no signed-in user id, the row is treated as someone else's.
        boolean isMyself = false;
        if (UserHelper.getUserId() != null) {
            isMyself = (UserHelper.getUserId() + "").equals(item.getUserId() + "");
        }
        // A final copy is needed because the anonymous click listener below reads it.
        final boolean mySelf = isMyself;
        GlideLoadUtil.loadWithDefaultCircle(context, (ImageView) helper.getView(R.id.iv_image), ImageUrl.getPublicSpaceCompleteUrl(item.getAvatar()));

        helper.setOnClickListener(R.id.iv_image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAvatarClick(position);
                }
            }
        })
                .setText(R.id.tv_username, item.getNickName())
                .setText(R.id.tv_update_time, TimeUtil.getAgoDate(item.getCreateTm()))
                .setText(R.id.tv_like_num, (item.getLikeCount() + ""))
                .setText(R.id.tv_content, item.getContent());

        // The row position is stored in the view's tag and read back on click, so the listener
        // receives the index this row was bound for.
        helper.setTag(R.id.tv_like_num, position).setOnClickListener(R.id.tv_like_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemLikeClick(Integer.parseInt(v.getTag().toString()));
                }
            }
        });

        helper.setOnClickListener(R.id.tv_username, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile of the comment's author directly, without going through the
                // listener.
                context.startActivity(PersonalDetailActivity.getLauncher(context, item.getUserId() + ""));
            }
        });

        helper.setTag(R.id.tv_content, position).setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping someone else's comment asks the listener to reply to that row. Tapping
                // one's own comment passes its comment id to onCommentDeleteClick instead.
                if (listener != null && !mySelf) {
                    listener.onCommentItemClick(Integer.parseInt(v.getTag().toString()));
                } else if (listener != null) {
                    listener.onCommentDeleteClick(item.getCommentId());
                }
            }
        });

        // The like icon follows item.isLiked(): the "on" image when liked, the gray one otherwise.
        Drawable drawable = context.getResources().getDrawable(item.isLiked() ? R.mipmap.icon_action_praise_on : R.mipmap.icon_action_praise_gray);
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set to
        // the image's minimum size. Without this the icon would have empty bounds and would not
        // show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ((TextView) helper.getView(R.id.tv_like_num)).setCompoundDrawables(drawable, null, null, null);

        CommentListTextView commentListTextView = helper.getView(R.id.commentlist);
        // The reply block is shown only when the reply list is non-empty. Whether the "see more"
        // row appears depends on getReplyCount(), not on the list size.
        if (item.getReplys() != null && item.getReplys().size() != 0) {
            // A total of three replies or fewer fits in the inline block, so no "see more" row is
            // needed.
            if (item.getReplyCount() <= 3) {
                helper.setVisible(R.id.ll_container, true);
                helper.setVisible(R.id.ll_see_more, false);
                commentListTextView.setVisibility(View.VISIBLE);


            } else {
                helper.setVisible(R.id.ll_container, true);
                helper.setVisible(R.id.ll_see_more, true);
                commentListTextView.setVisibility(View.VISIBLE);
                // The label uses the total reply count rather than the list size; a count of 7
                // gives "查看全部7条回复".
                helper.setText(R.id.tv_see_more, "查看全部" + item.getReplyCount() + "条回复");
                helper.setOnClickListener(R.id.ll_see_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the full reply thread for this comment, keyed by circle id,
                        // comment id and the author's user id.
                        context.startActivity(DynamicCommentReplyActivity.getLaunchIntent(context, item.getCircleId() + "", item.getCommentId() + "", item.getUserId()));
                    }
                });
            }

            commentListTextView.setOnCommentListener(new CommentListTextView.OnCommentListener() {
                @Override
                public void onNickNameClick(int mPosition, CommentListTextView.CommentInfo
                        mInfo) {
                    // mPosition indexes item.getReplys(). This works because the CommentInfo list
                    // below is filled in the same order, starting from index 0.
                    context.startActivity(PersonalDetailActivity.getLauncher(context, item.getReplys().get(mPosition).getUserId() + ""));
                }

                @Override
                public void onToNickNameClick(int mPosition, CommentListTextView.CommentInfo
                        mInfo) {
                    // Opens the profile of the user the reply was addressed to (getReplyId), not
                    // the profile of its author.
                    context.startActivity(PersonalDetailActivity.getLauncher(context, item.getReplys().get(mPosition).getReplyId() + ""));
                }

                @Override
                public void onCommentItemClick(int mPosition, CommentListTextView.CommentInfo
                        mInfo) {
                    boolean isMyself = false;
                    if (UserHelper.getUserId() != null) {
                        // mInfo.getID() holds the reply author's user id, set in the loop below,
                        // so this tells whether the signed-in user wrote that reply.
                        isMyself = (UserHelper.getUserId() + "").equals(mInfo.getID() + "");
                    }
                    if (listener != null && !isMyself) {
                        // Passes both the comment row position and the reply index so the listener
                        // can locate the reply.
                        listener.onCommentReplyItemClick(position, mPosition, mInfo);
                    } else if (listener != null) {
                        listener.onCommentDeleteClick(item.getReplys().get(mPosition).getCommentId());
                    }
                }

                @Override
                public void onOtherClick() {
                }

                @Override
                public void onLongClick(int position) {
                }

            });
            // The reply widget is configured on every bind with an empty "more" string, a 100-line
            // cap, its name and comment colors, and the " 回复 " connector text with its color.
            commentListTextView.setMoreStr("");
            commentListTextView.setMaxlines(100);
            commentListTextView.setNameColor(Color.parseColor("#006674"));
            commentListTextView.setCommentColor(Color.parseColor("#000000"));
            commentListTextView.setTalkStr(" 回复 ");
            commentListTextView.setTalkColor(Color.parseColor("#000000"));
            List<CommentListTextView.CommentInfo> mCommentInfos = new ArrayList<>();
            // At most three replies are rendered: a list of 5 gives replySize 3, and a list of 2
            // gives 2.
            int replySize = item.getReplys().size() > 3 ? 3 : item.getReplys().size();
            for (int i = 0; i < replySize; i++) {
                // Each CommentInfo carries the author id, text, author nickname, addressee name
                // and addressee id; the click callbacks above read these back.
                mCommentInfos.add(new CommentListTextView.CommentInfo().setID(item.getReplys().get(i).getUserId()).setComment(item.getReplys().get(i).getContent()).setNickname(item.getReplys().get(i).getNickName() + "").setTonickname(item.getReplys().get(i).getReplyName()).setToID(item.getReplys().get(i).getReplyId() + ""));
            }
            commentListTextView.setData(mCommentInfos);
        } else {
            // Hides the reply container and the list widget when there are no replies.
            helper.setVisible(R.id.ll_container, false);

            commentListTextView.setVisibility(View.GONE);
        }

    }

    /**
     * A single callback target shared by every row. When it is null, forwarded taps are ignored.
     */
    private OnDynamicCommentClickListener listener;

    public void setListener(OnDynamicCommentClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for taps the adapter does not handle itself. Positions are adapter row indexes.
     */
    public interface OnDynamicCommentClickListener {
        void onAvatarClick(int position);

        void onCommentItemClick(int position);

        /**
         * replyPOSITION is the index into the comment's reply list.
         */
        void onCommentReplyItemClick(int position, int replyPOSITION, CommentListTextView.CommentInfo mInfo);

        void onItemLikeClick(int position);

        void onNickNameClick(int position, int mPosition, CommentListTextView.CommentInfo mInfo);

        void onToNickNameClick(int position, int mPosition, CommentListTextView.CommentInfo mInfo);

        /**
         * Receives the id of a comment or reply that the signed-in user wrote and tapped.
         */
        void onCommentDeleteClick(long id);
    }
}
