/*
 * A card that shows one coach from a FamousCoachBean: name, gym, distance, sport and health tags,
 * and a rounded cover image. Nothing is inflated until setCoachData runs. It inflates the layout
 * into this view, binds the child views and fills the texts and tags. The image is loaded later in
 * onAttachedToWindow, and that method also reads coachData. Because of this, setCoachData has to
 * be called before the view is attached.
 */
package com.bm.bestrong.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.FamousCoachBean;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.widget.tag.Tag;
import com.bm.bestrong.widget.tag.TagView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.views.roundedimageview.RoundedTransformationBuilder;

import java.util.ArrayList;
import java.util.List;

public class CoachContentView extends LinearLayout {

    @Bind(R.id.image)
    ImageView image;

    /**
     * Each call inflates and appends another copy of the layout and binds to it, so calling this
     * repeatedly stacks cards inside this view.
     */
    public void setCoachData(FamousCoachBean coachData) {
        this.coachData = coachData;
        init();
    }

    @Bind(R.id.tv_gem)
    TextView tvGem;
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.tv_username)
    TextView tvUsername;

    @Bind(R.id.gv_tag)
    TagView tagView;

    private FamousCoachBean coachData;

    /**
     * Kept so createTags can resolve the tag drawable and convert dp to pixels.
     */
    private Context context;

    public CoachContentView(Context context) {
        this(context, null);
        this.context = context;
    }

    public CoachContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoachContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.i_circle_teacher, this);
        ButterKnife.bind(this, this);
        tvUsername.setText(coachData.getNickName());
        tvGem.setText(coachData.getGymName());
        // The raw distance value has "km" appended as-is, for example 3.2 becomes "3.2km".
        tvDistance.setText(coachData.getDistance() + "km");
        // Sport items and health items both go into the same TagView. Sport tags are added first,
        // and an empty string for either adds no tags.
        if (!TextUtils.isEmpty(coachData.getSportItmes())) {
            tagView.addAllTags(createTags(coachData.getSportItmes()));
        }
        if (!TextUtils.isEmpty(coachData.getHealthItems())) {
            tagView.addAllTags(createTags(coachData.getHealthItems()));
        }
    }

    /**
     * Builds one tag per comma-separated entry of the given text.
     */
    private List<Tag> createTags(String texts) {

        // Empty or null text yields an empty list. Text with a comma is split, and text without
        // one becomes a single tag. Java's split drops trailing empty strings, so "yoga,run,"
        // gives two tags, while "yoga,,run" gives three, one of them empty.
        List<Tag> tags = new ArrayList<Tag>();
        if (!TextUtils.isEmpty(texts)) {
            if (texts.toString().indexOf(",") != -1) {
                String[] strArray = texts.split(",");
                for (int i = 0; i < strArray.length; i++) {
                    Tag tag = new Tag(strArray[i]);
                    tag.background = ContextCompat.getDrawable(context, R.drawable.tag_background_style);
                    // Each tag gets the same drawable, 12 text size and a 15dp corner radius,
                    // converted to pixels for the current screen density.
                    tag.tagTextSize = 12;
                    tag.radius = DisplayUtil.dip2px(context, 15);
                    tags.add(tag);
                }
            } else {
                Tag tag = new Tag(texts);
                tag.background = ContextCompat.getDrawable(context, R.drawable.tag_background_style);
                tag.tagTextSize = 12;
                tag.radius = DisplayUtil.dip2px(context, 15);
                tags.add(tag);
            }
        }

        return tags;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Dereferences coachData, so attaching before setCoachData has been called throws.
        final String url = ImageUrl.getPublicSpaceCompleteUrl(coachData.getRecommendImg());
        final int radius = DisplayUtil.dip2px(getContext(), 8);
        // Posting defers the load until after the pending layout pass, so the image view has its
        // measured size when Glide starts.
        post(new Runnable() {
            @Override
            public void run() {
                Log.e("aaaaaaaa", image.getWidth() + "-" + image.getHeight());
                // Glide center-crops the image before rounding its corners by 8dp, and shows the
                // placeholder while loading. An empty URL skips loading entirely.
                if (!TextUtils.isEmpty(url))
                    Glide.with(getContext()).load(url).placeholder(R.mipmap.default_image_h).transform(new CenterCrop(getContext()), new RoundedTransformationBuilder().cornerRadius(radius).build(getContext())).into(image);
            }
        });
    }

}
