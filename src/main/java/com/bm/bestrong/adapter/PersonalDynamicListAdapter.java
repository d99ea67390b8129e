/*
 * Shows one user's posts ("dynamics"), each row with rich text, its time, images or video, and
 * counters for likes, collects and comments. convert decides the media layout from the photo
 * count. None means no media views, one means a sized single image (or a video cover), and more
 * means a grid. Every media tap opens a preview activity directly. Like, row and delete taps are
 * passed by position to the OnPersonalCircleItemClickListener. initRichText turns the post's
 * @-mentions and topics into clickable spans that open profile or topic pages, and makes phone
 * numbers and URLs open the dialer or an in-app web page.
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
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.ImagePreviewActivity;
import com.bm.bestrong.view.homepage.TopicDetailActivity;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.bm.bestrong.view.movementcircle.VideoPreviewActivity;
import com.bm.bestrong.widget.CustomSelfSizeImageView;
import com.bm.bestrong.widget.GridImagesView;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;
import com.shuyu.textutillib.RichTextView;
import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.listener.SpanTopicCallBack;
import com.shuyu.textutillib.listener.SpanUrlCallBack;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.util.ArrayList;
import java.util.List;

public class PersonalDynamicListAdapter extends QuickAdapter<CircleBean> {


    public PersonalDynamicListAdapter(Context context) {
        super(context, R.layout.item_personal_dynamic);
    }

    /**
     * Despite its name, this registers the OnPersonalCircleItemClickListener used for like, row
     * and delete taps.
     */
    public void setOnCoachItemClickListener(OnPersonalCircleItemClickListener itemClickListener) {
        listener = itemClickListener;
    }


    @Override
    protected void convert(final BaseAdapterHelper helper, final CircleBean item,
                           final int position) {

        //富文本相关
        RichTextView richEditText = helper.getView(
                R.id.rich_text);
        // Empty content hides the text view and skips initRichText entirely.
        if (TextUtils.isEmpty(item.getContent())) {
            richEditText.setVisibility(View.GONE);
        } else {
            richEditText.setVisibility(View.VISIBLE);
            initRichText(richEditText, item);
        }


        // Both ids are turned into strings before comparing, so the delete button appears only on
        // the current user's own posts.
        boolean isSelf = String.valueOf(UserHelper.getUserId()).equals("" + item.getUserId());
        helper.setVisible(R.id.tv_delete, isSelf);
        helper.setText(R.id.tv_update_time, TimeUtil.getAgoDate(item.getCreateTm()));

        // Reset on every bind, so the play icon shows only when the single-image branch below
        // finds a video.
        helper.setVisible(R.id.iv_play, false);
        GridImagesView gridImagesView = helper.getView(R.id.gv_images);
        CustomSelfSizeImageView singleImageView = helper.getView(R.id.iv_single_image);
        final List<String> images = new ArrayList<>();

        // A null list hides both image views. An empty, non-null list falls to the last branch
        // instead and shows an empty grid.
        if (item.getPhotos() == null) {
            helper.setVisible(R.id.iv_single_image, false).setVisible(R.id.gv_images, false);

        } else if (item.getPhotos().size() == 1) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            // The maximum size is two thirds of the screen width minus 20dp on each side. For
            // example, with a 1080px screen where dip2px(20) gives 60, the cap is (1080 - 120) * 2
            // / 3 = 640px.
            singleImageView.setMaxWidthAndHeight((width - DisplayUtil.dip2px(context, 20) * 2) * 2 / 3);

            helper.setVisible(R.id.iv_single_image, true).setVisible(R.id.gv_images, false);

            GlideLoadUtil.loadWithDefaultPlaceholder(context,
                    (ImageView) helper.getView(R.id.iv_single_image),
                    ImageUrl.getPublicSpaceCompleteUrl(item.getPhotos().get(0)));

            // The preview list gets ImageUrl.suffix appended, while the thumbnail above loads the
            // URL without it.
            images.add(ImageUrl.getPublicSpaceCompleteUrl(item.getPhotos().get(0)) + ImageUrl.suffix);
            helper.getView(R.id.iv_single_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(ImagePreviewActivity.getLaunchIntent(context, images, 0));
                }
            });

            // For a video post, the image's click listener is replaced at 454, so tapping the
            // cover plays the video instead of opening the image preview.
            if (!TextUtils.isEmpty(item.videoUrl)) {
                helper.setVisible(R.id.iv_play, true);
                helper.setOnClickListener(R.id.iv_play,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity(VideoPreviewActivity.getLaunchIntent(context, item.videoUrl, true));
                            }
                        });
                helper.setOnClickListener(R.id.iv_single_image,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                context.startActivity(VideoPreviewActivity.getLaunchIntent(context, item.videoUrl, true));
                            }
                        });
            }


        } else {

            // images is built in the same order as getPhotos(), so the index the grid reports
            // selects the matching preview URL.
            for (String url : item.getPhotos()) {
                images.add(ImageUrl.getPublicSpaceCompleteUrl(url) + ImageUrl.suffix);
            }

            helper.setVisible(R.id.iv_single_image, false).setVisible(R.id.gv_images, true);
            gridImagesView.setData(item.getPhotos(), new GridImagesView.Callback() {
                @Override
                public void onClick(int position, String url) {
                    // This position is the grid's image index and shadows the adapter position.
                    context.startActivity(ImagePreviewActivity.getLaunchIntent(context, images, position));
                }
            });
        }


        //点赞 收藏 评论
        helper.setText(R.id.tv_add_like, "" + item.getThumbsupCount());
        helper.setText(R.id.tv_share, "" + item.getCollectCount());
        helper.setText(R.id.tv_comment, "" + item.getCommentCount());


        Drawable drawable = context.getResources().getDrawable(item.isLiked() ?
                R.mipmap.icon_action_praise_on : R.mipmap.icon_action_praise_gray);

        // setCompoundDrawables uses the drawable's own bounds, so they are set here; without them
        // the icon would have no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ((TextView) helper.getView(R.id.tv_add_like)).setCompoundDrawables(drawable, null, null, null);

        // Each listener captures the position of this bind and reports only the index, leaving the
        // host to look up the item.
        helper.setOnClickListener(R.id.tv_add_like, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLikeClick(position);
                }
            }
        });

        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClickListener(position);
                }
            }
        });

        helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            }
        });

    }


    /**
     * Mention names are stripped of "@" and "\b" and topic names of "#", and their ids are
     * converted to strings, before both lists are handed to the RichTextView with the content.
     */
    private void initRichText(RichTextView richTextView, CircleBean circleBean) {
        List<UserModel> nameList = new ArrayList<>();
        if (circleBean.getAts() != null) {
            for (int i = 0; i < circleBean.getAts().size(); i++) {
                nameList.add(new UserModel(circleBean.getAts().get(i).getNickName().replace("@", "").replace("\b", ""),
                        "" + circleBean.getAts().get(i).getUserId()));
            }
        }

        List<TopicModel> topicModels = new ArrayList<>();
        if (circleBean.getTopics() != null) {
            for (int i = 0; i < circleBean.getTopics().size(); i++) {
                topicModels.add(new TopicModel(circleBean.getTopics().get(i).getTopic().replace("#", ""),
                        "" + circleBean.getTopics().get(i).getTopicId()));
            }
        }

        SpanAtUserCallBack spanAtUserCallBack = new SpanAtUserCallBack() {
            @Override
            public void onClick(View widget, UserModel userModel) {
                // After navigating, the highlight colour is made transparent so the tapped span
                // does not stay tinted.
                context.startActivity(PersonalDetailActivity.getLauncher(context, "" + userModel.getUser_id()));
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(
                            Color.TRANSPARENT
                    );
                }
            }
        };


        SpanTopicCallBack spanTopicCallBack = new SpanTopicCallBack() {

            @Override
            public void onClick(View widget, TopicModel topicModel) {
                // The topic id was built from getTopicId() at 534 and is parsed back to a long for
                // the launch intent.
                context.startActivity(TopicDetailActivity.getLaunchIntent(context,
                        Long.parseLong(topicModel.getTopicId()), topicModel.getTopicName()));
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(
                            Color.TRANSPARENT
                    );
                }
            }
        };


        richTextView.setAtColor(Color.parseColor("#1d7f8b"));
        richTextView.setTopicColor(Color.parseColor("#1d7f8b"));
        richTextView.setLinkColor(Color.parseColor("#1d7f8b"));

        // Enables clickable phone numbers and URLs in addition to mentions and topics; their taps
        // go to the SpanUrlCallBack below.
        richTextView.setNeedNumberShow(true);
        richTextView.setNeedUrlShow(true);
        richTextView.setSpanUrlCallBackListener(new SpanUrlCallBack() {
            @Override
            public void phone(View widget, String phone) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                // NEW_TASK lets the dial intent start even when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void url(View widget, String url) {
                context.startActivity(WebActivity.getLaunchIntent(context, "正在载入...", url, "", true));
            }
        });

        richTextView.setSpanAtUserCallBackListener(spanAtUserCallBack);
        richTextView.setSpanTopicCallBackListener(spanTopicCallBack);
        // The content is applied last, after colours, flags and callbacks have all been set on the
        // view.
        richTextView.setRichText(circleBean.getContent(), nameList, topicModels);

    }


    /**
     * Each method receives only the adapter position of the tapped row.
     */
    public interface OnPersonalCircleItemClickListener {
        void onLikeClick(int position);

        void onItemClickListener(int position);

        void onDeleteClick(int position);
    }

    /**
     * Null until setOnCoachItemClickListener is called; every click checks it before use.
     */
    private OnPersonalCircleItemClickListener listener;


}
