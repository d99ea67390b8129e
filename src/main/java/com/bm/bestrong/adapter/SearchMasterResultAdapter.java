/*
 * Shows user search results with an avatar, a name, a coach badge and an optional follow button.
 * The button's colour, background and label follow each user's follow state. The adapter never
 * changes follow state itself: follow taps and row taps go by position to the onFansClick
 * callback. The owner must then update the data and refresh the list.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class SearchMasterResultAdapter extends QuickAdapter<User> {

    /**
     * Controls only whether the follow button is visible. Setting it does not redraw rows that are
     * already shown, so the caller must refresh the list afterwards.
     */
    private boolean showAddLike = false;

    public void setShowAddLike(boolean showAddLike) {
        this.showAddLike = showAddLike;
    }

    public SearchMasterResultAdapter(Context context) {
        super(context, R.layout.item_search_master_result);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, User item, final int position) {
        GlideLoadUtil.loadWithDefaultCircle(context, (ImageView) helper.getView(R.id.iv_head), ImageUrl.getPublicSpaceCompleteUrl(item.getAvatar()));
        helper.setText(R.id.tv_name, item.getNickName());
        // The coach badge shows only when isCoach equals "1". isCoach must not be null here.
        helper.setVisible(R.id.iv_is_coach, item.getIsCoach().equals("1"));
        helper.setVisible(R.id.tv_follow, showAddLike);

        // Followed users get white text on the btn_gray background. All others get
        // colorPrimaryDark text on the green_linear_btn background.
        if (item.isFollow()) {
            helper.setTextColor(R.id.tv_follow, context.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_follow, R.drawable.btn_gray);
        } else {
            helper.setTextColor(R.id.tv_follow, context.getResources().getColor(R.color.colorPrimaryDark));
            helper.setBackgroundRes(R.id.tv_follow, R.drawable.green_linear_btn);
        }
        // The label is "取消关注" for a followed user and "+关注" otherwise, matching the styling chosen
        // above.
        helper.setText(R.id.tv_follow, item.isFollow() ? "取消关注" : "+关注");

        helper.setTag(R.id.tv_follow, position).setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the tag set on this bind. If no callback is set, the
                // tap does nothing.
                if (followClick != null)
                    followClick.onFollowClick(Integer.parseInt(v.getTag().toString()));
            }
        });

        helper.setTag(R.id.ll_fans_root, position).setOnClickListener(R.id.ll_fans_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (followClick != null) {
                    // The row click uses the captured final position rather than a view tag.
                    followClick.onItemClick(position);
                }
            }
        });
    }

    public void setFollowClick(onFansClick followClick) {
        this.followClick = followClick;
    }

    private onFansClick followClick;

    public interface onFansClick {
        void onFollowClick(int position);

        void onItemClick(int position);
    }
}
