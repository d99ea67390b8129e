/*
 * Shows up to nine images from a list of URLs in a 3x3 grid. The grid can only be built once a
 * width is measured, so onMeasure calls init and then setData on every measure pass. The public
 * setData stores the list and callback, and it fills the cells immediately only if the grid
 * already exists. Each filled cell loads its image with Glide at the cell size and reports its
 * index and URL to the callback when tapped. Cells past the end of the list are hidden according
 * to the rule in setData.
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
 * 多张图片展示控件
 */
public class GridImagesView extends LinearLayout {
    private static final int VERTICAL_COUNT = 3;
    private static final int HORIZONTAL_COUNT = 3;
    private List<ImageView> children = new ArrayList<>();
    private List<String> data;
    private Callback callback;
    private int wh;


    public GridImagesView(Context context) {
        this(context, null);
    }

    public GridImagesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridImagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs only once, because the children check stops any later pass. The cell size is therefore
     * fixed by the first measured width. For example, a width of 1080 with 2 dp at density 3 (6
     * px) gives (1080-12)/3 = 356 px per cell.
     */
    private void init() {
        if (children.size() > 0)
            return;
        setOrientation(VERTICAL);
        int padding = DisplayUtil.dip2px(getContext(), 2);
        // 确定单个图片的宽高
        wh = (getMeasuredWidth() - padding * 2) / HORIZONTAL_COUNT;
        LayoutParams wrapperParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        wrapperParam.bottomMargin = padding;
        // These gap views have zero width, 2 px height and weight 1. They share whatever width the
        // fixed-size cells leave in each row: 1080 - 3*356 = 12 px, or 6 px per gap.
        LayoutParams crackParams = new LayoutParams(0, 2, 1);
        for (int row = 0; row < VERTICAL_COUNT; row++) {
            LinearLayout wrapper = new LinearLayout(getContext());
            wrapper.setOrientation(HORIZONTAL);
            for (int column = 0; column < HORIZONTAL_COUNT; column++) {
                ImageView view = new ImageView(getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                wrapper.addView(view, wh, wh);
                // 添加空的View，使图片之间有空隙
                if (column != HORIZONTAL_COUNT - 1) {
                    View crack = new View(getContext());
                    wrapper.addView(crack, crackParams);
                }
                children.add(view);
            }
            addView(wrapper, wrapperParam);
        }
    }

    /**
     * If the grid is not built yet, the data is kept and applied on the next onMeasure.
     */
    public void setData(List<String> data, Callback callback) {
        this.data = data;
        this.callback = callback;
        if (children.size() > 0) {
            setData();
        }
    }

    private void setData() {
        if (data == null || callback == null) {
            return;
        }
        // Entries beyond nine are ignored, and a null list or a missing callback leaves the cells
        // untouched.
        for (int i = 0; i < Math.min(data.size(), children.size()); i++) {
            ImageView child = children.get(i);
            child.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.activity_background_color));
            child.setTag(R.id.alpha, i);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getVisibility() == INVISIBLE) {
                        return;
                    }
                    // The index comes from the tag, and the URL is read from the current list at
                    // click time, so a later setData changes what a tap reports.
                    int index = (int) v.getTag(R.id.alpha);
                    if (callback != null) {
                        callback.onClick(index, data.get(index));
                    }
                }
            });
            Glide.with(getContext())
                    .load(ImageUrl.getPublicSpaceCompleteUrl(data.get(i)))
                    .override(wh, wh)
                    .centerCrop()
                    .into(child);
        }
        // Cells below the list size are VISIBLE. The cell exactly at the list size is INVISIBLE,
        // keeping its space, when it is the last cell of its row. Every other cell is GONE. For a
        // list of 5, cells 0–4 are visible, cell 5 is invisible, and cells 6–8 are gone. An empty
        // list leaves all nine gone.
        for (int i = 0; i < VERTICAL_COUNT * HORIZONTAL_COUNT; i++) {
            if (i < data.size()) {
                children.get(i).setVisibility(VISIBLE);
            } else if ((i + 1) % HORIZONTAL_COUNT == 0 && i == data.size()) {
                children.get(i).setVisibility(INVISIBLE);
            } else {
                children.get(i).setVisibility(GONE);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        init();
        // Called on every measure pass, so listeners and Glide loads are reapplied each time the
        // view is measured.
        setData();
    }

    public interface Callback {
        void onClick(int position, String url);
    }
}
