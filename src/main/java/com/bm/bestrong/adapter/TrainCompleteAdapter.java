/*
 * Renders each completed-training post as a feed row built from its CircleBean. A row holds rich
 * text with mentions, topics, links and numbers, an author header with follow and chat buttons,
 * and zero, one or several photos with an optional video. It also shows the felt difficulty level,
 * the course name and the like, collect and comment counts. Follow, chat, detail, avatar and like
 * taps go by row position to the one OnCircleItemClickListener. Photo, video, topic, link and
 * phone taps start activities directly from the adapter's context, and every row shows the single
 * course name stored by setCourseName.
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
import android.widget.Toast;

import com.bm.bestrong.R;
import com.bm.bestrong.WebActivity;
import com.bm.bestrong.module.bean.CircleBean;
import com.bm.bestrong.module.bean.TrainCompleteBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.TimeUtil;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.homepage.TopicDetailActivity;
import com.bm.bestrong.view.movementcircle.VideoPreviewActivity;
import com.bm.bestrong.widget.CustomSelfSizeImageView;
import com.bm.bestrong.widget.GridImagesView;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;
import com.calmeto.views.CircleImageView;
import com.calmeto.views.zoom.MultiZoomImageActivity;
import com.shuyu.textutillib.RichTextBuilder;
import com.shuyu.textutillib.RichTextView;
import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.listener.SpanTopicCallBack;
import com.shuyu.textutillib.listener.SpanUrlCallBack;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练课程完成列表适配器
 */
public class TrainCompleteAdapter extends QuickAdapter<TrainCompleteBean> {

    /**
     * Every forwarding click checks this for null, so without a listener those taps are ignored.
     */
    private OnCircleItemClickListener listener;
    /**
     * Shared by all rows rather than stored per item, and shown after "  -  ".
     */
    private String mCourseName;

    public TrainCompleteAdapter(Context context) {
        super(context, R.layout.item_train_complete);
    }

    public void setOnCircleItemClickListener(OnCircleItemClickListener ls) {
        this.listener = ls;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final TrainCompleteBean item, final int position) {
        RichTextView richEditText = helper.getView(R.id.tv_content);
        // Visibility is set in both branches because a recycled row view keeps whatever state it
        // had for its previous item.
        if (TextUtils.isEmpty(item.circle.getContent())) {
            richEditText.setVisibility(View.GONE);
        } else {
            richEditText.setVisibility(View.VISIBLE);
            initRichText(richEditText, item.circle);
        }

        GlideLoadUtil.loadWithDefaultCircle(context, (CircleImageView) helper.getView(R.id.iv_head), ImageUrl.getPublicSpaceCompleteUrl(item.circle.getAvatar()));
        helper.setText(R.id.tv_username, item.circle.getNickName())
                .setText(R.id.tv_update_time, TimeUtil.getAgoDate(item.circle.getCreateTm()));
        helper.setVisible(R.id.iv_coach, "1".equals(item.circle.getIsCoach()));
        helper.setOnClickListener(R.id.iv_head, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAvatorClick(position);
                }
            }
        });

        // Compares the logged-in user id and the author id as strings, so 42 and "42" match. The
        // user's own posts show neither a follow nor a chat button.
        boolean isSelf = String.valueOf(UserHelper.getUserId()).equals(item.circle.getUserId() + "");
        helper.setVisible(R.id.tv_follow, !isSelf);
        helper.setVisible(R.id.tv_chat, !isSelf);

        // The follow label is only updated when the button is visible.
        if (!isSelf) {
            if (item.circle.isIsFollow()) {
                helper.setText(R.id.tv_follow, "取消关注");
            } else {
                helper.setText(R.id.tv_follow, "+关注");
            }
        }


        // The chat, container and follow taps store the position in the view tag and parse it back
        // on click.
        helper.setTag(R.id.tv_chat, position)
                .setOnClickListener(R.id.tv_chat, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onChatChick(Integer.parseInt(v.getTag().toString()));
                    }
                });

        helper.setTag(R.id.ll_container, position)
                .setOnClickListener(R.id.ll_container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onDetailClick(Integer.parseInt(v.getTag().toString()));
                    }
                });

        helper.setTag(R.id.tv_follow, position)
                .setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onFollowClick(Integer.parseInt(v.getTag().toString()));
                    }
                });

        // Hidden first so a recycled row never keeps a play icon from an earlier video post. Only
        // the one-photo branch with a video URL shows it again.
        helper.setVisible(R.id.iv_play, false);
        GridImagesView gridImagesView = helper.getView(R.id.gv_images);
        CustomSelfSizeImageView singleImageView = helper.getView(R.id.iv_single_image);
        // Holds full URLs plus ImageUrl.suffix for the zoom viewer, while the grid below receives
        // the raw photo paths.
        final List<String> images = new ArrayList<>();
        // The layout depends on the photo count: null hides both views, exactly one uses the sized
        // single image, and anything else uses the grid. An empty list also goes to the grid
        // branch.
        if (item.circle.getPhotos() == null) {
            helper.setVisible(R.id.iv_single_image, false).setVisible(R.id.gv_images, false);
        } else if (item.circle.getPhotos().size() == 1) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            // Caps the single image at two thirds of the screen width minus a 15dp margin on each
            // side, using integer math. On a 1080px screen where 15dp is 45px, this gives 2 *
            // (1080 - 90) / 3 = 660px.
            singleImageView.setMaxWidthAndHeight(2 * (width - DisplayUtil.dip2px(context, 15f) * 2) / 3);
            helper.setVisible(R.id.iv_single_image, true).setVisible(R.id.gv_images, false);
            GlideLoadUtil.loadWithDefault(context, (ImageView) helper.getView(R.id.iv_single_image), ImageUrl.getPublicSpaceCompleteUrl(item.circle.getPhotos().get(0)));
            images.add(ImageUrl.getPublicSpaceCompleteUrl(item.circle.getPhotos().get(0)) + ImageUrl.suffix);
            // Opens the zoom viewer at index 0 of the one-element list.
            helper.getView(R.id.iv_single_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(MultiZoomImageActivity.getLaunchIntent(context, images, 0));
                }
            });

            // With a video URL, the play icon is shown and the single image gets a new click
            // listener. A tap on either then opens the video preview instead of the zoom viewer.
            if (!TextUtils.isEmpty(item.videoUrl)) {
                helper.setVisible(R.id.iv_play, true);
                helper.setOnClickListener(R.id.iv_play, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(VideoPreviewActivity.getLaunchIntent(context, item.videoUrl, true));
                    }
                });
                helper.setOnClickListener(R.id.iv_single_image, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(VideoPreviewActivity.getLaunchIntent(context, item.videoUrl, true));
                    }
                });
            }
        } else {
            for (String url : item.circle.getPhotos()) {
                images.add(ImageUrl.getPublicSpaceCompleteUrl(url) + ImageUrl.suffix);
            }
            helper.setVisible(R.id.iv_single_image, false).setVisible(R.id.gv_images, true);
            // The callback's position is the tapped photo's index in the grid, not the row
            // position. It sets the page the zoom viewer starts on.
            gridImagesView.setData(item.circle.getPhotos(), new GridImagesView.Callback() {
                @Override
                public void onClick(int position, String url) {
                    context.startActivity(MultiZoomImageActivity.getLaunchIntent(context, images, position));
                }
            });
        }

        // Level 0, 1 and 2 map to "吃力" (strenuous), "刚刚好" (just right) and "轻松" (easy), each with
        // its own icon. Any other value leaves both views as the recycled row last had them.
        switch (item.level) {
            case 0:
                helper.setImageResource(R.id.iv_level, R.drawable.course_finish_icon_sweaty_selected);
                helper.setText(R.id.tv_level, "吃力");
                break;
            case 1:
                helper.setImageResource(R.id.iv_level, R.drawable.course_finish_icon_just_fine_selected);
                helper.setText(R.id.tv_level, "刚刚好");
                break;
            case 2:
                helper.setImageResource(R.id.iv_level, R.drawable.course_finish_icon_relax_selected);
                helper.setText(R.id.tv_level, "轻松");
                break;
        }

        helper.setText(R.id.tv_course_name, "  -  " + mCourseName);

        // The share label shows the collect count, and each count is turned into text by appending
        // "".
        helper.setText(R.id.tv_add_like, item.circle.getThumbsupCount() + "")
                .setText(R.id.tv_share, item.circle.getCollectCount() + "")
                .setText(R.id.tv_comment, item.circle.getCommentCount() + "");
        // The icon follows item.liked, not a flag on the circle. Its bounds are set to its minimum
        // size because setCompoundDrawables draws a drawable at its own bounds.
        Drawable likeDrawable = context.getResources().getDrawable(item.liked ? R.mipmap.icon_action_praise_on : R.mipmap.icon_action_praise_gray);
        likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
        TextView likeView = helper.getView(R.id.tv_add_like);
        likeView.setCompoundDrawables(likeDrawable, null, null, null);
        // Like taps pass the bound position directly instead of going through a view tag.
        helper.setOnClickListener(R.id.tv_add_like, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onLikeClick(position);
                }
            }
        });
    }

    /**
     * Builds the clickable post text. It turns mentioned users and topics into the library's
     * models and defines what a tap on each kind of span does. RichTextBuilder then styles the
     * content and puts it into the view.
     */
    private void initRichText(RichTextView richEditText, final CircleBean bean) {

        List<UserModel> nameList = new ArrayList<>();
        // A null mention or topic list just leaves the model list empty. Ids are appended to ""
        // because the models store them as text.
        if (bean.getAts() != null) {
            for (int i = 0; i < bean.getAts().size(); i++) {
                nameList.add(new UserModel(bean.getAts().get(i).getNickName(), bean.getAts().get(i).getUserId() + ""));//名字和id建议保证唯一性
            }
        }

        List<TopicModel> topicModels = new ArrayList<>();
        if (bean.getTopics() != null) {
            for (int i = 0; i < bean.getTopics().size(); i++) {
                topicModels.add(new TopicModel(bean.getTopics().get(i).getTopic(), bean.getTopics().get(i).getTopicId() + ""));//名字和id建议保证唯一性
            }
        }

        // Tapping a mention only shows a toast. Setting a transparent highlight color removes the
        // tap highlight the TextView would otherwise leave.
        SpanAtUserCallBack spanAtUserCallBack = new SpanAtUserCallBack() {
            @Override
            public void onClick(View view, UserModel model) {
                Toast.makeText(view.getContext(), model.getUser_name() + " 被点击了", Toast.LENGTH_SHORT).show();
                if (view instanceof TextView) {
                    ((TextView) view).setHighlightColor(0x00000000);
                }
            }
        };

        SpanTopicCallBack spanTopicCallBack = new SpanTopicCallBack() {
            @Override
            public void onClick(View view, TopicModel model) {
                // The topic id was written as a number plus "" above, so Long.parseLong turns it
                // back into the numeric id the detail screen takes.
                context.startActivity(TopicDetailActivity.getLaunchIntent(context, Long.parseLong(model.getTopicId()), model.getTopicName()));
                Toast.makeText(view.getContext(), model.getTopicName() + " 被点击了", Toast.LENGTH_SHORT).show();
                if (view instanceof TextView) {
                    ((TextView) view).setHighlightColor(0x00000000);
                }
            }
        };

        richEditText.setNeedUrlShow(true);
        richEditText.setSpanUrlCallBackListener(new SpanUrlCallBack() {
            @Override
            public void phone(View view, String phoneNum) {
                // Phone numbers open the dialer with a tel: URI. FLAG_ACTIVITY_NEW_TASK lets the
                // start succeed even when the context is not an activity.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void url(View view, String url) {
                // Links open in the app's WebActivity, which receives the tapped URL.
                context.startActivity(WebActivity.getLaunchIntent(context, "正在载入...", url, "", true));
            }
        });

        RichTextBuilder richTextBuilder = new RichTextBuilder(context);
        // Mentions, links and topics share one color. setNeedUrl and setNeedNum make URLs and
        // numbers clickable, and those taps reach the url and phone callbacks registered above.
        richTextBuilder.setContent(bean.getContent())
                .setAtColor(Color.parseColor("#1d7f8b"))
                .setLinkColor(Color.parseColor("#1d7f8b"))
                .setTopicColor(Color.parseColor("#1d7f8b"))
                .setListUser(nameList)
                .setListTopic(topicModels)
                .setTextView(richEditText)
                .setNeedUrl(true)
                .setNeedNum(true)
                .setEmojiSize(DisplayUtil.dip2px(context, 5))
                .setSpanAtUserCallBack(spanAtUserCallBack)
                .setSpanTopicCallBack(spanTopicCallBack)
                .build();

    }

    /**
     * Rows pick up the new name only when they are next bound.
     */
    public void setCourseName(String courseName) {
        mCourseName = courseName;
    }


    /**
     * Each method receives the adapter position of the tapped row, and the host looks up the item
     * itself.
     */
    public interface OnCircleItemClickListener {
        void onFollowClick(int position);

        void onChatChick(int position);

        void onDetailClick(int position);

        void onAvatorClick(int position);

        void onLikeClick(int position);
    }

}
