/*
 * Binds recommended users to cards in a RecyclerAdapter, showing avatar, name, profile and a
 * follow toggle. Follow taps and card taps are both passed to one callback interface as the row
 * position. The position is stored as a view tag and read back when clicked.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.recycler.RecyclerAdapter;

public class HomePageRecommendedPersonAdapter extends RecyclerAdapter<HomePageDataBean.RecommendUsersBean> {

    /**
     * Set through setRecommendPersonClick. It may stay null, and each click handler checks for
     * that before calling it.
     */
    private onRecommendPersonClick recommendPersonClick;

    public HomePageRecommendedPersonAdapter(Context context) {
        super(context, R.layout.item_recommended_person);
    }

    public void setRecommendPersonClick(onRecommendPersonClick recommendPersonClick) {
        this.recommendPersonClick = recommendPersonClick;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, HomePageDataBean.RecommendUsersBean item, final int position) {
        GlideLoadUtil.loadWithDefaultCircle(context, (ImageView) helper.getView(R.id.iv_avatar),
                ImageUrl.getPublicSpaceCompleteUrl(item.getAvatar()));
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_introduce, item.getProfile());
        // An isFriend of true shows "取消关注" (unfollow); false shows "+关注" (follow).
        helper.setText(R.id.tv_add_care, item.isIsFriend() ? "取消关注" : "+关注");

        CardView cardView = helper.getView(R.id.cardView);
        // Radius, elevation and padding are raw pixel values, unlike the dp-converted radius in
        // the other home page cards.
        cardView.setRadius(10);
        cardView.setCardElevation(10);
        cardView.setContentPadding(5, 5, 5, 5);

        // The position is saved on the view, and the handler parses it back from the tag's string
        // form. A reused view therefore reports the position of its latest bind.
        helper.setTag(R.id.tv_add_care, position);
        helper.setOnClickListener(R.id.tv_add_care, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recommendPersonClick != null) {
                    recommendPersonClick.onAddCareClickListener(Integer.parseInt(v.getTag().toString()));
                }
            }
        });
        // The card gets its own position tag, so its handler reports a card tap rather than a
        // follow tap.
        helper.setTag(R.id.cardView, position);
        helper.setOnClickListener(R.id.cardView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recommendPersonClick != null) {
                    recommendPersonClick.onRecommendPersonClick(Integer.parseInt(v.getTag().toString()));
                }
            }
        });
    }

    /**
     * Callers use onAddCareClickListener for the follow button and onRecommendPersonClick for the
     * rest of the card. Both receive the adapter position of the row.
     */
    public interface onRecommendPersonClick {
        void onAddCareClickListener(int position);

        void onRecommendPersonClick(int position);
    }
}
