/*
 * Shows up to five circular avatars in a row, from either a list of liked entries or a list of
 * URLs. init inflates the layout into this view, binds the five fields and stores them in
 * imageViews in reverse order, so list slot 0 is ivImage5. Both setters first hide all five views,
 * then show and load one view per item from the front of the list, so items past the fifth are
 * never shown. On null input, setImageFromLiked hides every avatar, while setImageUrls leaves the
 * current state as it is.
 */
package com.bm.bestrong.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.LikedBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bumptech.glide.Glide;
import com.calmeto.views.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * horizontal 点赞头像列表
 */
public class HorizontalHeadImageView extends LinearLayout {

    @Bind(R.id.iv_image1)
    CircleImageView ivImage1;
    @Bind(R.id.iv_image2)
    CircleImageView ivImage2;
    @Bind(R.id.iv_image3)
    CircleImageView ivImage3;
    @Bind(R.id.iv_image4)
    CircleImageView ivImage4;
    @Bind(R.id.iv_image5)
    CircleImageView ivImage5;
    /**
     * Bound views ordered ivImage5 down to ivImage1; index i of an input list is drawn into the
     * view at index i here.
     */
    private List<CircleImageView> imageViews = new ArrayList<>();

    public HorizontalHeadImageView(Context context) {
        super(context);
        init();
    }

    public HorizontalHeadImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The adds must follow ButterKnife.bind, because the fields are still null before binding
     * fills them.
     */
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_horizontal_imageview, this);
        ButterKnife.bind(this, this);
        imageViews.add(ivImage5);
        imageViews.add(ivImage4);
        imageViews.add(ivImage3);
        imageViews.add(ivImage2);
        imageViews.add(ivImage1);
    }

    public void setImageFromLiked(List<LikedBean> images) {
        if (images == null) {
            //隐藏全部,前端不显示
            for (int i = 0; i < imageViews.size(); i++) {
                imageViews.get(i).setVisibility(GONE);
            }
        } else {
            //先隐藏,然后视情况显示
            for (int i = 0; i < imageViews.size(); i++) {
                imageViews.get(i).setVisibility(GONE);
            }
            //显示设置了网络图的view.
            final int size = images.size() > 5 ? 5 : images.size();
            for (int i = 0; i < size; i++) {
                imageViews.get(i).setVisibility(VISIBLE);
                GlideLoadUtil.loadWithDefault(getContext(), imageViews.get(i), ImageUrl.getPublicSpaceCompleteUrl(images.get(i).getAvatar()));
            }
        }
    }

    public void setImageUrls(List<String> images) {
        if (images == null) {
            // Null keeps whatever is on screen, unlike setImageFromLiked, which hides everything.
            return;
        }
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setVisibility(GONE);
        }
        //显示设置了网络图的view.
        for (int i = 0; i < images.size() && i < imageViews.size(); i++) {
            imageViews.get(i).setVisibility(VISIBLE);
            // A null or empty URL still makes the slot visible, filled with the circle placeholder
            // instead of a network image.
            if (!TextUtils.isEmpty(images.get(i))) {
                Glide.with(getContext())
                        .load(images.get(i))
                        .placeholder(R.mipmap.placeholder_circle)
                        .into(imageViews.get(i));
            } else {
                Glide.with(getContext())
                        .load(R.mipmap.placeholder_circle)
                        .into(imageViews.get(i));
            }
        }
    }

}
