/*
 * Builds a fixed row of nine image cells, each 100 by 75 dp with a 2 dp right margin, and fills
 * them from a list of image paths. init creates all nine cells once. Each setData loads the first
 * nine paths through Glide at the cell size and shows exactly as many cells as there are paths,
 * hiding the rest. The two-argument setData also tags each filled cell with its index and reports
 * taps through Callback with that index and the path at that index in the list passed in.
 */
package com.bm.bestrong.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bm.bestrong.R;
import com.bm.bestrong.utils.ImageUrl;
import com.bumptech.glide.Glide;
import com.calmeto.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * horizontal 图片列表
 */
public class HorizontalImagesView extends LinearLayout {

    /**
     * Both the number of cells built in init and the cap on images loaded, so changing it changes
     * the row length and the load limit together.
     */
    public static final int MAX_SIZE = 9;//Max size
    /**
     * Cells in display order; cell i shows data.get(i).
     */
    private List<ImageView> children = new ArrayList<>();
    /**
     * Cell size in pixels, also passed to Glide's override so each image is decoded at the size it
     * is shown.
     */
    private int width;
    private int height;

    public interface Callback {
        void onClick(int position, String url);
    }

    /**
     * Both shorter constructors chain here, so init runs exactly once whichever constructor is
     * used.
     */
    public HorizontalImagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HorizontalImagesView(Context context) {
        this(context, null);
    }

    public HorizontalImagesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        setOrientation(HORIZONTAL);
        width = DisplayUtil.dip2px(getContext(), 100);
        height = DisplayUtil.dip2px(getContext(), 75);
        // One params object is shared by all nine cells, so editing it later would change every
        // cell at once.
        LinearLayout.LayoutParams params = new LinearLayout
                .LayoutParams(width, height);
        params.rightMargin = DisplayUtil.dip2px(getContext(), 2);

        for (int i = 0; i < MAX_SIZE; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image, params);
            children.add(image);
        }
    }

    public void setData(final List<String> data) {
        // Null returns before touching visibility, so the previous images stay shown.
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            // Only the first MAX_SIZE entries are loaded. This also keeps children.get(i)
            // from going past index 8.
            if (i < MAX_SIZE) {
                final ImageView child = children.get(i);
                child.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.activity_background_color));
                Glide.with(getContext())
                        .load(ImageUrl.getPublicSpaceCompleteUrl(data.get(i)))
                        .placeholder(R.mipmap.placeholder_circle)
                        .error(R.mipmap.placeholder_circle)
                        .override(width, height)
                        .centerCrop()
                        .into(child);
            }
        }

        // Sets visibility on all nine cells: 3 paths show cells 0 to 2 and hide 3 to 8, and an
        // empty list hides all nine.
        for (int i = 0; i < MAX_SIZE; i++) {
            if (i < data.size()) {
                children.get(i).setVisibility(View.VISIBLE);
            } else {
                children.get(i).setVisibility(View.GONE);
            }
        }
    }

    public void setData(final List<String> data, final Callback callback) {
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            // Unlike the other setData, no placeholder or error image is set here.
            if (i < MAX_SIZE) {
                final ImageView child = children.get(i);
                child.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.activity_background_color));
                Glide.with(getContext())
                        .load(ImageUrl.getPublicSpaceCompleteUrl(data.get(i)))
                        .override(width, height)
                        .centerCrop()
                        .into(child);
                // The index goes on the view under R.id.alpha because the loop variable i is not
                // final and can't be captured by the listener.
                child.setTag(R.id.alpha, i);
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the index back from the tapped view and looks it up in the list
                        // given to this setData call.
                        int position = (int) v.getTag(R.id.alpha);
                        if (callback != null) {
                            callback.onClick(position, data.get(position));
                        }
                    }
                });
            }
        }

        for (int i = 0; i < MAX_SIZE; i++) {
            if (i < data.size()) {
                children.get(i).setVisibility(View.VISIBLE);
            } else {
                children.get(i).setVisibility(View.GONE);
            }
        }
    }
}
