/*
 * Binds movement-circle posts to home page cards. Each card shows the topic and content, the
 * author's avatar, name and coach badge, the like count and the first photo. Posts with a video
 * get a play icon, and both the icon and the image open VideoPreviewActivity. Tapping the card
 * anywhere else opens DynamicDetailActivity for the post.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.movementcircle.DynamicDetailActivity;
import com.bm.bestrong.view.movementcircle.VideoPreviewActivity;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class HomePageCircleAdapter extends QuickAdapter<HomePageDataBean.CirclesBean> {
    public HomePageCircleAdapter(Context context) {
        super(context, R.layout.item_new_home_page_circle);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final HomePageDataBean.CirclesBean item, int position) {
        CardView cardView = helper.getView(R.id.cardView);
        // The corner radius is converted from 3dp to pixels. The elevation of 5 is passed as a raw
        // pixel value.
        cardView.setRadius(DisplayUtil.dip2px(context, 3));
        cardView.setCardElevation(5);

        // A null topic or content is replaced by an empty string, so a post with only content
        // shows just the content, never the word "null".
        String topic = item.getTopic() != null ? item.getTopic() : "";
        String content = item.getContent() != null ? item.getContent() : "";
        helper.setText(R.id.tv_title, topic + content);
        GlideLoadUtil.loadWithDefaultCircle(context, (ImageView) helper.getView(R.id.iv_head),
                ImageUrl.getPublicSpaceCompleteUrl(item.getAvatar()));
        helper.setText(R.id.tv_username, item.getNickName());
        helper.setText(R.id.tv_phrase_count, item.getThumbsupCount() + "");
        // The coach badge shows whenever coachInfo is non-null; a null coachInfo hides it.
        if (item.getCoachInfo() == null) {
            helper.setVisible(R.id.iv_coach, false);
        } else {
            helper.setVisible(R.id.iv_coach, true);
        }
        // With a null or empty photo list, null is passed to the loader; otherwise only the first
        // photo is shown.
        GlideLoadUtil.loadWithSquare(context, (ImageView) helper.getView(R.id.iv_image),
                item.getPhotos() == null || item.getPhotos().isEmpty() ? null
                        : ImageUrl.getPublicSpaceCompleteUrl(item.getPhotos().get(0)));
        // A non-empty videoUrl makes the play icon and the image both open the same video preview.
        if (!TextUtils.isEmpty(item.videoUrl)) {
            helper.setVisible(R.id.iv_play, true);
            helper.setOnClickListener(R.id.iv_play, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(VideoPreviewActivity.getLaunchIntent(context, item.videoUrl, true));
                }
            });

            helper.setOnClickListener(R.id.iv_image, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(VideoPreviewActivity.getLaunchIntent(context,
                            item.videoUrl,true));
                }
            });
        } else {
            // Rows are recycled, so a listener set while this row showed a video post would
            // otherwise remain. setClickable(false) has to follow setOnClickListener(null),
            // because Android's setOnClickListener marks the view clickable even when the listener
            // is null.
            helper.setVisible(R.id.iv_play, false);
            View image = helper.getView(R.id.iv_image);
            image.setOnClickListener(null);
            image.setClickable(false);
        }

        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Circle id and user id are passed to the detail screen as strings.
                context.startActivity(DynamicDetailActivity.getLaunchIntent(context, item.getCircleId() + "", item.getUserId() + ""));
            }
        });
    }
}
