/*
 * Binds comments on an appointment: avatar, nickname, date, text, like state and count, and
 * optionally three crown ratings. Tapping the avatar or name opens the personal detail screen, and
 * the current tab decides which id that screen gets. Tapping the like box only reports the row
 * position to a registered listener, so item.liked and likeCount must be updated and the list
 * refreshed for the change to stay.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.AppointComment;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.bm.bestrong.widget.SmallCrownRatingBar;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class AppointCommentAdapter extends QuickAdapter<AppointComment> {

    private boolean showRating = false;
    private int currentTabPosition = 0;
    private OnCommentClickListener commentClickListener;

    public AppointCommentAdapter(Context context) {
        super(context, R.layout.i_appoint_comment);
    }

    /**
     * Redraws the list because the ratings row is shown or hidden on each bind.
     */
    public void setShowRating(boolean showRating) {
        this.showRating = showRating;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseAdapterHelper helper, AppointComment item, int position) {
        GlideLoadUtil.loadWithDefaultCircle(context, (ImageView) helper.getView(R.id.iv_avatar),
                ImageUrl.getPublicSpaceCompleteUrl(item.user.getAvatar()));

        helper.setVisible(R.id.ll_ratings, showRating)
                .setText(R.id.tv_name, item.user.getNickName())
                .setText(R.id.tv_date, item.createTm)
                .setText(R.id.tv_content, item.content);

        // On tab 0 the target is the commenter's user id; on any other tab it is the comment's own
        // id. The value is fixed when the row is bound, and setCurrentTabPosition does not redraw,
        // so a tab change reaches a row only once it is bound again.
        final String targetId = currentTabPosition == 0 ? "" + item.user.getUserId() : "" + item.id;

        helper.setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(PersonalDetailActivity.getLauncher(context, targetId));
            }
        });

        helper.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(PersonalDetailActivity.getLauncher(context, targetId));
            }
        });

        // Rating bars are only updated while they are shown; hidden rows may keep old values,
        // which stay invisible while ll_ratings is hidden.
        if (showRating) {
            SmallCrownRatingBar r1 = helper.getView(R.id.rb1);
            SmallCrownRatingBar r2 = helper.getView(R.id.rb2);
            SmallCrownRatingBar r3 = helper.getView(R.id.rb3);
            r1.setRating(item.score1);
            r2.setRating(item.score2);
            r3.setRating(item.score3);
        }

        helper.setChecked(R.id.cb_fav, item.liked);
        // A count of zero or less leaves the label blank instead of showing "0".
        helper.setText(R.id.cb_fav, item.likeCount > 0 ? "" + item.likeCount : "");
        helper.setOnClickListener(R.id.cb_fav, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentClickListener != null) {
                    commentClickListener.onLikeClick(position);
                }
            }
        });

    }

    public void setCurrentTabPosition(int currentTabPosition) {
        this.currentTabPosition = currentTabPosition;
    }

    public void setOnCommentClickListener(OnCommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    public interface OnCommentClickListener {
        void onLikeClick(int position);
    }
}
