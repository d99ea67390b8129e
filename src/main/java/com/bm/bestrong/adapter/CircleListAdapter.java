/*
 * Binds one circle feed entry per row: rich text with @user, topic, link and phone spans, an
 * author header, follow and chat buttons (or delete on one's own post), coach tags and gym
 * location, one image or a grid of images with an optional video, a coach album strip, and like,
 * collect and comment counts. convert fills every view of a row from its CircleBean. Taps on row
 * controls go to the single OnCircleItemClickListener with the row position. Image, map, profile,
 * topic, web and dialer taps start activities straight from the adapter's context. The
 * isTopicDetailAdapter flag, set through its setter, changes only what a topic tap does.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import com.bm.bestrong.view.movementcircle.LocationOnMapActivity;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.bm.bestrong.view.movementcircle.VideoPreviewActivity;
import com.bm.bestrong.widget.CustomSelfSizeImageView;
import com.bm.bestrong.widget.GridImagesView;
import com.bm.bestrong.widget.HorizontalImagesView;
import com.bm.bestrong.widget.tag.Tag;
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

public class CircleListAdapter extends QuickAdapter<CircleBean> {

    /**
     * Receives row-level taps. It may stay null; every handler that uses it checks for null first,
     * so taps are then ignored.
     */
    private OnCircleItemClickListener listener;
    /**
     * When true, tapping a topic span does not open the topic detail screen. It is false by
     * default.
     */
    private boolean isTopicDetailAdapter = false;

    public CircleListAdapter(Context context) {
        super(context, R.layout.item_circle_dynamic);
    }

    public void setOnCircleItemClickListener(OnCircleItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each section is shown or hidden from what the bean holds, and visibility is set on both
     * sides of each choice, so the result does not depend on the views' prior state.
     */
    @Override
    protected void convert(BaseAdapterHelper helper, final CircleBean item, final int position) {

        RichTextView richEditText = helper.getView(R.id.rich_text);
        // Null or empty content hides the text view and skips building spans entirely.
        if (TextUtils.isEmpty(item.getContent())) {
            richEditText.setVisibility(View.GONE);
        } else {
            richEditText.setVisibility(View.VISIBLE);
            initRichText(richEditText, item, position);
        }

        CircleImageView iv_head = helper.getView(R.id.iv_head);
        // The avatar path is turned into a full URL before loading.
        GlideLoadUtil.loadWithDefaultCircle(context, iv_head, ImageUrl.getPublicSpaceCompleteUrl(item.getAvatar()));

        helper.setText(R.id.tv_username, item.getNickName()).setText(R.id.tv_update_time, TimeUtil.getAgoDate(item.getCreateTm()));
        helper.setOnClickListener(R.id.iv_head, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAvatarClick(position);
            }
        });

        // Both ids are turned into strings before comparing, so a numeric id and a string id still
        // match; for example, 42 and "42" both give "42".
        boolean isSelf = String.valueOf(UserHelper.getUserId()).equals(item.getUserId() + "");
        // Own posts show only delete; other users' posts show follow and chat.
        helper.setVisible(R.id.tv_follow, !isSelf);
        helper.setVisible(R.id.tv_chat, !isSelf);
        helper.setVisible(R.id.tv_delete, isSelf);

        if (!isSelf) {
            // The label follows the current follow state: the unfollow text when already followed,
            // the follow text otherwise.
            if (item.isIsFollow())
                helper.setText(R.id.tv_follow, "取消关注");
            else
                helper.setText(R.id.tv_follow, "+关注");
        }

        TextView tagView = helper.getView(R.id.tv_tag);

        // The coach badge appears for any post with coach info; the tag line also needs health or
        // sport items to be non-null.
        if (item.getCoachInfo() == null) {
            helper.setVisible(R.id.iv_coach, false);
            tagView.setVisibility(View.GONE);
        } else {
            helper.setVisible(R.id.iv_coach, true);
            if (item.getCoachInfo().getHealthItems() == null && item.getCoachInfo().getSportItems() == null) {
                tagView.setVisibility(View.GONE);
            } else {
                tagView.setVisibility(View.VISIBLE);
                // The text starts with a space. Health items and sport items are joined with a
                // comma, then commas become "、". For example, "a,b" and "c" give "
                // a、b、c".
                StringBuffer tagBuffer = new StringBuffer(" ");
                if (item.getCoachInfo().getHealthItems() != null) {
                    tagBuffer.append(item.getCoachInfo().getHealthItems());
                }
                if (item.getCoachInfo().getSportItems() != null) {
                    // The comma goes in only when both parts are non-empty, so health "" and sport
                    // "c" give " c" with no stray separator.
                    if (!TextUtils.isEmpty(item.getCoachInfo().getHealthItems()) && !TextUtils.isEmpty(item.getCoachInfo().getSportItems())) {
                        tagBuffer.append(",");
                    }
                    tagBuffer.append(item.getCoachInfo().getSportItems());
                }
                // Commas inside either part are replaced too. Only this path caps the username at
                // one line; the other paths leave its line limit as it was.
                tagView.setText(tagBuffer.toString().replace(",", "、"));
                ((TextView) helper.getView(R.id.tv_username)).setMaxLines(1);
            }
        }

        /**
         * 地址
         */
        if (item.getCoachInfo() == null || TextUtils.isEmpty(item.getCoachInfo().getGymName())) {
            // The location row needs coach info with a non-empty gym name.
            helper.setVisible(R.id.ll_location, false);

        } else {
            helper.setVisible(R.id.ll_location, true);
            helper.setText(R.id.tv_location, item.getCoachInfo().getGymName());
            /**
             * 地址跳转
             */
            helper.setOnClickListener(R.id.ll_location, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The coordinates and the gym name are read from the item when the row is
                    // tapped, not when it is bound.
                    context.startActivity(LocationOnMapActivity.getLauncher(context, Double.valueOf(item.getLatitude()).doubleValue(), Double.valueOf(item.getLongitude()).doubleValue(), item.getCoachInfo().getGymName()));
                }
            });
        }

        // Chat, container and follow store the row position as a view tag and parse it back to an
        // int on tap. The avatar, like and delete handlers use the captured position instead.
        helper.setTag(R.id.tv_chat, position).setOnClickListener(R.id.tv_chat, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onChatChick(Integer.parseInt(v.getTag().toString()));
            }
        });

        helper.setTag(R.id.ll_container, position).setOnClickListener(R.id.ll_container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onDetailClick(Integer.parseInt(v.getTag().toString()));
            }
        });

        helper.setTag(R.id.tv_follow, position).setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onFollowClick(Integer.parseInt(v.getTag().toString()));
            }
        });
        // The play icon starts hidden and is shown only for a single image with a non-empty video
        // URL.
        helper.setVisible(R.id.iv_play,  false);

        GridImagesView gridImagesView = helper.getView(R.id.gv_images);
        CustomSelfSizeImageView customSelfSizeImageView = helper.getView(R.id.iv_single_image);
        // Holds full preview URLs; the final list is captured by the click handlers below.
        final List<String> images = new ArrayList<>();

        // A null photo list hides both the single image and the grid.
        if (item.getPhotos() == null) {
            helper.setVisible(R.id.iv_single_image, false).setVisible(R.id.gv_images, false);
        } else if (item.getPhotos().size() == 1) {
            /**
             * 这里设置圈子单张图片的最大宽高
             */
             int width = context.getResources().getDisplayMetrics().widthPixels;

             // The max side is two thirds of the screen width minus 15dp padding on each side, in
             // integer math. A 1080px screen at density 3 gives (1080 - 45 * 2) * 2 / 3 = 660px.
             customSelfSizeImageView.setMaxWidthAndHeight((width - DisplayUtil.dip2px(context, 15) * 2) * 2 / 3);
            helper.setVisible(R.id.iv_single_image, true).setVisible(R.id.gv_images, false);
            GlideLoadUtil.loadWithDefaultPlaceholder(context, (ImageView) helper.getView(R.id.iv_single_image), ImageUrl.getPublicSpaceCompleteUrl(item.getPhotos().get(0)));
            // The preview URL carries ImageUrl.suffix; the URL loaded into the view does not.
            images.add(ImageUrl.getPublicSpaceCompleteUrl(item.getPhotos().get(0)) + ImageUrl.suffix);
            helper.getView(R.id.iv_single_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(ImagePreviewActivity.getLaunchIntent(context, images, 0));
                }
            });
            // With a video, both the play icon and the image open the video preview. The later
            // setOnClickListener replaces the image-preview handler set just above.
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
            // Any other size, including an empty list, takes the grid path. Each path becomes a
            // full URL plus the suffix, in photo order.
            for (String it : item.getPhotos()) {
                images.add(ImageUrl.getPublicSpaceCompleteUrl(it) + ImageUrl.suffix);
            }
            helper.setVisible(R.id.iv_single_image, false).setVisible(R.id.gv_images, true);
            // The grid gets the raw photo paths. Its callback position is the tapped image's
            // index, which shadows the row position and indexes into images.
            gridImagesView.setData(item.getPhotos(), new GridImagesView.Callback() {
                @Override
                public void onClick(int position, String path) {
                    context.startActivity(ImagePreviewActivity.getLaunchIntent(context, images, position));
                }
            });
        }

        //距离
        if (TextUtils.isEmpty(item.getAddress())) {
            // The address text fills tv_distance and is hidden when null or empty.
            helper.setVisible(R.id.tv_distance, false);
        } else {
            helper.setVisible(R.id.tv_distance, true).setText(R.id.tv_distance, item.getAddress());
        }


        HorizontalImagesView horizontalImagesView = helper.getView(R.id.album_view);
        // The album strip starts hidden and is shown only when coach info has a non-null album
        // list.
        helper.setVisible(R.id.ll_see_album, false);
        if (!(item.getCoachInfo() == null || item.getCoachInfo().getAlbums() == null)) {
            helper.setVisible(R.id.ll_see_album, true);
            final List<String> albums = new ArrayList<>();
            for (String it : item.getCoachInfo().getAlbums()) {
                // Album URLs get no suffix, unlike the post images.
                albums.add(ImageUrl.getPublicSpaceCompleteUrl(it));
            }
            horizontalImagesView.setData(albums, new HorizontalImagesView.Callback() {
                @Override
                public void onClick(int position, String path) {
                    context.startActivity(ImagePreviewActivity.getLaunchIntent(context, albums, position));
                }
            });
        }

        // The counts are turned into strings with + "". The tv_share slot shows the collect count.
        helper.setText(R.id.tv_add_like, item.getThumbsupCount() + "")
                .setText(R.id.tv_share, item.getCollectCount() + "")

                .setText(R.id.tv_comment, item.getCommentCount() + "");

        // The filled or the outline praise icon is chosen by isLiked.
        Drawable drawable = context.getResources().getDrawable(item.isLiked() ? R.mipmap.icon_action_praise_on : R.mipmap.icon_action_praise_white);
        // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon would
        // have zero size and not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        TextView textView = helper.getView(R.id.tv_add_like);
        textView.setCompoundDrawables(drawable, null, null, null);
        // Like and delete pass the captured position.
        helper.setOnClickListener(R.id.tv_add_like, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onLikeClick(position);
            }
        });

        helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onDeleteClick(position);
            }
        });
    }

    private List<Tag> createTags(String texts) {

        List<Tag> tags = new ArrayList<Tag>();
        if (!TextUtils.isEmpty(texts)) {
            if (texts.indexOf(",") != -1) {
                String[] strArray = texts.split(",");
                for (int i = 0; i < strArray.length; i++) {
                    Tag tag = new Tag(strArray[i]);
                    tag.background = ContextCompat.getDrawable(context, R.drawable.tag_background_style);
                    tag.tagTextSize = 12f;
                    tag.radius = DisplayUtil.dip2px(context, 15);
                    tags.add(tag);
                }
            } else {
                Tag tag = new Tag(texts);
                tag.background = ContextCompat.getDrawable(context, R.drawable.tag_background_style);
                tag.tagTextSize = 12f;
                tag.radius = DisplayUtil.dip2px(context, 15);
                tags.add(tag);
            }

        }
        return tags;
    }

    private void initRichText(RichTextView richEditText, CircleBean item, final int position) {

        // Builds mention models: "@" and "\b" are stripped from each nickname, and the user id
        // becomes a string. They go to setRichText together with the topic list.
        List<UserModel> nameList = new ArrayList<>();
        if (item.getAts() != null) {
            for (int i = 0; i < item.getAts().size(); i++) {
                nameList.add(new UserModel(item.getAts().get(i).getNickName().replace("@", "").replace("\b", ""), item.getAts().get(i).getUserId() + ""));
            }
        }
        List<TopicModel> topicModels = new ArrayList<>();
        if (item.getTopics() != null) {
            for (int i = 0; i < item.getTopics().size(); i++) {
                // "#" is removed from each topic name, and the topic id becomes a string.
                topicModels.add(new TopicModel(item.getTopics().get(i).getTopic().replace("#", ""), item.getTopics().get(i).getTopicId() + ""));
            }
        }


        SpanAtUserCallBack spanAtUserCallBack = new SpanAtUserCallBack() {
            @Override
            public void onClick(View view, UserModel userModel) {
                // Opens the tapped user's profile by id, then sets the highlight color to
                // transparent on the text view.
                context.startActivity(PersonalDetailActivity.getLauncher(context, userModel.getUser_id() + ""));
                if (view instanceof TextView) {
                    ((TextView) view).setHighlightColor(Color.TRANSPARENT);
                }

            }
        };

        SpanTopicCallBack spanTopicCallBack = new SpanTopicCallBack() {
            @Override
            public void onClick(View view, TopicModel topicModel) {
                // In the topic detail list, a topic tap only clears the highlight; it does not
                // navigate.
                if (!isTopicDetailAdapter) {
                    context.startActivity(TopicDetailActivity.getLaunchIntent(context, Long.parseLong(topicModel.getTopicId()), topicModel.getTopicName()));
                }
                if (view instanceof TextView) {
                    ((TextView) view).setHighlightColor(Color.TRANSPARENT);
                }

            }
        };

        richEditText.setAtColor(Color.parseColor("#286B78"));
        richEditText.setTopicColor(Color.parseColor("#286B78"));
        richEditText.setLinkColor(Color.parseColor("#286B78"));
        richEditText.setNeedNumberShow(true);
        richEditText.setNeedUrlShow(true);
        richEditText.setSpanUrlCallBackListener(new SpanUrlCallBack() {
            @Override
            public void url(View view, String url) {
                // Links open inside the app's WebActivity.
                context.startActivity(WebActivity.getLaunchIntent(context, "正在载入...", url, "", true));
            }

            @Override
            public void phone(View view, final String phoneNumber) {
                // ACTION_DIAL only fills the dialer with the number and does not place a call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                // NEW_TASK lets the dialer start even when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });
        richEditText.setSpanAtUserCallBackListener(spanAtUserCallBack);
        richEditText.setSpanTopicCallBackListener(spanTopicCallBack);
        // The content is rendered with the mention and topic lists built above.
        richEditText.setRichText(item.getContent(), nameList, topicModels);
        // Taps on the text outside any span go to onDetailClick, the same as a container tap.
        richEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onDetailClick(position);
            }
        });
    }

    /**
     * Row callbacks. Each one gets the adapter position of the row whose control was tapped.
     */
    public interface OnCircleItemClickListener {
        void onLikeClick(int position);

        void onDeleteClick(int position);

        void onAvatarClick(int position);

        void onChatChick(int position);

        void onDetailClick(int position);

        void onFollowClick(int position);
    }

    /**
     * The flag is read at tap time, so a change also applies to rows already shown.
     */
    public void setIsTopicDetailAdapter(boolean topicDetailAdapter) {
        isTopicDetailAdapter = topicDetailAdapter;
    }
}
