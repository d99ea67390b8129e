/*
 * Renders collected circle posts as list rows, each with author header, rich text body, photos or
 * a video cover, and like, collect and comment counts. convert fills one row from a CircleBean and
 * passes the body text to initRichText, which turns mentions, topics, phone numbers and links into
 * tappable spans. Taps on the avatar, the post body, the like area and the collect area go with
 * the row position to the OnCircleItemClickListener given to setOnCircleItemClickListener. Taps on
 * photos, the video, mentions, topics and links start activities directly through the adapter's
 * context.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.bestrong.R;
import com.bm.bestrong.WebActivity;
import com.bm.bestrong.module.bean.CircleBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.TimeUtil;
import com.bm.bestrong.view.ImagePreviewActivity;
import com.bm.bestrong.view.homepage.TopicDetailActivity;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.bm.bestrong.view.movementcircle.VideoPreviewActivity;
import com.bm.bestrong.widget.CustomSelfSizeImageView;
import com.bm.bestrong.widget.GridImagesView;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;
import com.calmeto.views.CircleImageView;
import com.shuyu.textutillib.RichTextView;
import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.listener.SpanTopicCallBack;
import com.shuyu.textutillib.listener.SpanUrlCallBack;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.util.ArrayList;
import java.util.List;

public class CollectCircleAdapter extends QuickAdapter<CircleBean> {

    /**
     * Receives the row-level taps; it may stay null, and each handler checks for null, so taps
     * before a listener is set do nothing.
     */
    private OnCircleItemClickListener listener;

    public void setOnCircleItemClickListener(OnCircleItemClickListener listener) {
        this.listener = listener;
    }

    public CollectCircleAdapter(Context context) {
        super(context, R.layout.item_collect_circle);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final CircleBean item, final int position) {

        RichTextView rtv_content = helper.getView(R.id.rich_text);

        // An empty or null body hides the rich text view, so initRichText runs only for posts that
        // have text.
        if (TextUtils.isEmpty(item.getContent())) {
            rtv_content.setVisibility(View.GONE);
        } else {
            rtv_content.setVisibility(View.VISIBLE);
            initRichText(rtv_content, item);
        }

        GlideLoadUtil.loadWithDefaultCircle(context, (CircleImageView) helper.getView(R.id.iv_head),
                ImageUrl.getPublicSpaceCompleteUrl(item.getAvatar()));
        helper.setText(R.id.tv_username, item.getNickName())
                .setText(R.id.tv_time, TimeUtil.getAgoDate(item.getCreateTm()));

        helper.setOnClickListener(R.id.iv_head, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAvatarClick(position);
            }
        });

        // The coach badge shows only when the post carries coach info.
        if (item.getCoachInfo() == null)
            helper.setVisible(R.id.iv_coach, false);
        else helper.setVisible(R.id.iv_coach, true);

        // The position is stored as the container's tag and parsed back from the tag inside the
        // click handler.
        helper.setTag(R.id.ll_container, position)
                .setOnClickListener(R.id.ll_container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onDetailClick(Integer.parseInt(v.getTag().toString()));
                    }
                });

        // The play icon is hidden for every row first and shown again only in the single-photo
        // branch when the item has a video URL.
        helper.setVisible(R.id.iv_play, false);

        final GridImagesView gridImagesView = helper.getView(R.id.gv_images);
        final CustomSelfSizeImageView singleImageView = helper.getView(R.id.iv_single_image);

        // Full preview URLs, each with ImageUrl.suffix appended, collected for
        // ImagePreviewActivity; the thumbnails themselves load without the suffix.
        final List<String> images = new ArrayList<>();
        // Chooses the photo layout: no photo list hides both image views, exactly one photo uses
        // the single image view, and any other count, including an empty list, uses the grid.
        if (item.getPhotos() == null) {
            helper.setVisible(R.id.iv_single_image, false)
                    .setVisible(R.id.gv_images, false);
        } else if (item.getPhotos().size() == 1) {

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            // The single image may take two thirds of the screen width minus 20dp of margin on
            // each side; on a 1080px screen where 20dp is 60px this is (1080 - 120) * 2 / 3 =
            // 640px.
            singleImageView.setMaxWidthAndHeight(((width - DisplayUtil.dip2px(context, 20) * 2) * 2 / 3));

            helper.setVisible(R.id.iv_single_image, true)
                    .setVisible(R.id.gv_images, false);

            GlideLoadUtil.loadWithDefaultPlaceholder(context, (ImageView) helper.getView(R.id.iv_single_image),
                    ImageUrl.getPublicSpaceCompleteUrl(item.getPhotos().get(0)));

            images.add(ImageUrl.getPublicSpaceCompleteUrl(item.getPhotos().get(0)) + ImageUrl.suffix);
            helper.getView(R.id.iv_single_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(ImagePreviewActivity.getLaunchIntent(context, images, 0));
                }
            });

            // For a post with a video, the play icon and the single image both open
            // VideoPreviewActivity; the second listener replaces the image-preview listener set
            // just above.
            if (!TextUtils.isEmpty(item.videoUrl)) {
                helper.setVisible(R.id.iv_play, true);
                helper.setOnClickListener(R.id.iv_play, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(VideoPreviewActivity.getLaunchIntent(context, item.videoUrl, true));
                    }
                });
                helper.setOnClickListener(R.id.iv_single_image, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(VideoPreviewActivity.getLaunchIntent(context, item.videoUrl, true));
                    }
                });
            }

        } else {
            // Preview URLs are built for all photos, while the grid receives the raw photo paths;
            // the tapped index is used for both, so the two lists must stay in the same order.
            for (String url : item.getPhotos()) {
                images.add(ImageUrl.getPublicSpaceCompleteUrl(url) + ImageUrl.suffix);
            }

            helper.setVisible(R.id.iv_single_image, false)
                    .setVisible(R.id.gv_images, true);
            gridImagesView.setData(item.getPhotos(), new GridImagesView.Callback() {
                @Override
                public void onClick(int index, String url) {
                    context.startActivity(ImagePreviewActivity.getLaunchIntent(context,
                            images, index));
                }
            });
        }

        // Counts are turned into text by string concatenation, because an int passed to setText
        // would be read as a resource id.
        helper.setText(R.id.tv_like_num, "" + item.getThumbsupCount())
                .setText(R.id.tv_collect_count, "" + item.getCollectCount())
                .setText(R.id.tv_comment_count, "" + item.getCommentCount());

        // The like icon follows isLiked and the collect icon follows getCollected, so the row
        // shows the state held in the bean.
        Drawable likeDrawable = context.getResources().getDrawable(item.isLiked() ? R.mipmap.icon_action_praise_on : R.mipmap.icon_action_praise_gray);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // from the drawable's minimum size first.
        likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
        ((TextView) helper.getView(R.id.tv_like_num)).setCompoundDrawables(likeDrawable, null, null, null);

        Drawable collectDrawable = context.getResources().getDrawable(item.getCollected() ?
                R.mipmap.icon_action_collect_on : R.mipmap.icon_action_collect_gray);
        collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(), collectDrawable.getMinimumHeight());
        ((TextView) helper.getView(R.id.tv_collect_count)).setCompoundDrawables(collectDrawable, null, null, null);

        helper.setOnClickListener(R.id.ll_like, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onLikeClick(position);
            }
        });

        helper.setOnClickListener(R.id.ll_collect, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCollectClick(position);
            }
        });

    }

    /**
     * Builds the mention and topic lists for the library's RichTextView, sets the span colours and
     * tap callbacks, then hands over the text; setRichText runs last, after every list and
     * callback is in place.
     */
    private void initRichText(final RichTextView tv, final CircleBean data) {

        List<UserModel> userList = new ArrayList<>();

        // Each mention becomes a UserModel with "@" and "\b" characters removed from the nickname
        // and the numeric user id turned into a string.
        if (data.getAts() != null) {
            for (int i = 0; i < data.getAts().size(); i++) {
                userList.add(new UserModel(data.getAts().get(i).getNickName()
                        .replace("@", "")
                        .replace("\b", ""), data.getAts().get(i).getUserId() + ""));
            }
        }

        List<TopicModel> topicList = new ArrayList<>();

        // Each topic becomes a TopicModel with "#" removed from its name and its id turned into a
        // string.
        if (data.getTopics() != null) {
            for (int i = 0; i < data.getTopics().size(); i++) {
                topicList.add(new TopicModel(data.getTopics().get(i).getTopic()
                        .replace("#", ""), data.getTopics().get(i).getTopicId() + ""));
            }
        }

        SpanAtUserCallBack atUserCallBack = new SpanAtUserCallBack() {
            @Override
            public void onClick(View widget, UserModel userModel) {
                // A tapped mention opens that user's personal detail page; setting the highlight
                // colour to transparent clears the tap highlight on the text view.
                context.startActivity(PersonalDetailActivity.getLauncher(context,
                        userModel.getUser_id() + ""));
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                }
            }
        };

        SpanTopicCallBack topicCallBack = new SpanTopicCallBack() {
            @Override
            public void onClick(View widget, TopicModel topicModel) {
                // The topic id was built from a number above, so Long.parseLong turns it back into
                // the long that TopicDetailActivity expects.
                context.startActivity(TopicDetailActivity.getLaunchIntent(context, Long.parseLong(topicModel.getTopicId()),
                        topicModel.getTopicName()));
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                }
            }
        };

        // Mentions, topics and links all share one colour.
        tv.setAtColor(Color.parseColor("#1d7f8b"));
        tv.setTopicColor(Color.parseColor("#1d7f8b"));
        tv.setLinkColor(Color.parseColor("#1d7f8b"));

        // Turns on number and URL spans, whose taps go to the SpanUrlCallBack set next.
        tv.setNeedNumberShow(true);
        tv.setNeedUrlShow(true);

        tv.setSpanUrlCallBackListener(new SpanUrlCallBack() {
            @Override
            public void phone(View widget, String url) {
                // A tapped number opens the dialer with that number filled in, without placing the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void url(View widget, String url) {
                // A tapped link opens in the app's WebActivity instead of an outside browser.
                context.startActivity(WebActivity.getLaunchIntent(context, "正在载入...", url, "", true));
            }
        });
        tv.setSpanAtUserCallBackListener(atUserCallBack);
        tv.setSpanTopicCallBackListener(topicCallBack);
        tv.setRichText(data.getContent(), userList, topicList);
    }

    /**
     * Callbacks for row-level taps; each receives the adapter position of the tapped row.
     */
    public interface OnCircleItemClickListener {
        void onAvatarClick(int position);

        void onDetailClick(int position);

        void onLikeClick(int position);

        void onCollectClick(int position);
    }

}
