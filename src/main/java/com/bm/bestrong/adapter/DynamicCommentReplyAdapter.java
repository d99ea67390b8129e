/*
 * Binds each reply in a comment thread into a row with avatar, name, relative time and one styled
 * line of text. getCommentString builds that text as an optional "回复" + addressee + "：" prefix
 * followed by the content. It adds two ClickableSpans: the addressee name opens that user's
 * profile, and the rest goes to the OnCommentReplyClickListener. That second span sends a reply
 * request, or a delete request when the signed-in user wrote the reply. Avatar and name taps open
 * the author's profile directly.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CommentBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.TimeUtil;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.bm.bestrong.widget.CommentListTextView;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class DynamicCommentReplyAdapter extends QuickAdapter<CommentBean> {

    public DynamicCommentReplyAdapter(Context context) {
        super(context, R.layout.item_dynamic_comment_reply);
    }

    @Override
    protected void convert(final BaseAdapterHelper helper, final CommentBean item, final int position) {

        GlideLoadUtil.loadWithDefaultCircle(context, (ImageView) helper.getView(R.id.iv_image), ImageUrl.getPublicSpaceCompleteUrl(item.getAvatar()));
        helper.setOnClickListener(R.id.iv_image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(PersonalDetailActivity.getLauncher(context, item.getUserId() + ""));
            }
        });

        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_time, TimeUtil.getAgoDate(item.getCreateTm()));

        helper.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(PersonalDetailActivity.getLauncher(context, item.getUserId() + ""));
            }
        });


        // The CommentInfo built here carries the reply's own comment id, so a delete tap can pass
        // it straight to onCommentDeleteClick.
        final CommentListTextView.CommentInfo commentInfo = new CommentListTextView.CommentInfo()
                .setCommentId(item.getCommentId())
                .setID(item.getUserId()).setComment(item.getContent()).setNickname(item.getNickName() + "")
                .setTonickname(item.getReplyName()).setToID(item.getReplyId() + "");

        TextView contentView = helper.getView(R.id.tv_content);
        // LinkMovementMethod lets the ClickableSpans in the text receive taps; without it the
        // spans are drawn but cannot be tapped.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(getCommentString(item, position, commentInfo));
    }

    private SpannableString getCommentString(final CommentBean item, final int position, final CommentListTextView.CommentInfo commentInfo) {

        String mS = "";
        // With no addressee the text is just the content. Otherwise it gets the connector, the
        // addressee name and a full-width colon before the content.
        if (TextUtils.isEmpty(item.getReplyName())) {
            mS = item.getContent();
        } else {
            mS = mTalkStr + item.getReplyName() + "：" + item.getContent();
        }

        SpannableString mString = new SpannableString(mS);
        // s and e stay 0 when there is no addressee, so the content span below then covers the
        // whole text.
        int s = 0, e = 0;
        if (!TextUtils.isEmpty(item.getReplyName())) {
            // Worked example: addressee "abc" and content "hi" give "回复abc：hi", which has length
            // 8. The name span covers [2,5) and the content span covers [5,8), which includes the
            // colon.
            s = mTalkStr.length();
            e = mTalkStr.length() + item.getReplyName().length();
            mString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(mNameColor);
                }

                @Override
                public void onClick(View widget) {
                    // Opens the addressee's profile, keyed by getReplyId.
                    context.startActivity(PersonalDetailActivity.getLauncher(context, item.getReplyId() + ""));

                }
            }, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }


        boolean isMyself = false;
        if (UserHelper.getUserId() != null) {
            // The user ids are compared as strings, as in the comment list. With no signed-in id,
            // the reply counts as someone else's.
            isMyself = (UserHelper.getUserId() + "").equals(item.getUserId() + "");
        }
        final boolean mySelf = isMyself;
        mString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(mCommentColor);
            }

            @Override
            public void onClick(View widget) {
                // With no listener set, the tap is ignored.
                if (listener != null) {
                    if (!mySelf) {
                        listener.onCommentReplyClick(position, commentInfo);
                    } else {
                        listener.onCommentDeleteClick(commentInfo.getCommentId());

                    }
                }

            }
        }, e, (mS.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return mString;


    }

    /**
     * The connector, name color and comment color used by getCommentString. The connector's length
     * fixes where the name span starts.
     */
    private String mTalkStr = "回复";
    private int mNameColor = Color.parseColor("#006674");
    private int mCommentColor = Color.parseColor("#242424");
    private OnCommentReplyClickListener listener;

    public interface OnCommentReplyClickListener {
        void onCommentDeleteClick(long id);

        void onCommentReplyClick(int position, CommentListTextView.CommentInfo mInfo);
    }

    public void setListener(OnCommentReplyClickListener listener) {
        this.listener = listener;
    }
}
