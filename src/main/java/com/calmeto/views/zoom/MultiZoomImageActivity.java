/*
 * Carries an image list and a start index in its launch intent, written by getLaunchIntent and
 * read back through getData and getInitPosition. The base class asks this class for the layout,
 * the dot container and one dot view at a time. Dots are drawn in code as small circles, solid
 * white when selected and half-transparent white otherwise, and appear only when there is more
 * than one image.
 */
package com.calmeto.views.zoom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calmeto.R;
import com.calmeto.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/** Swipeable full-screen images with a row of dots; a tap closes it. */
public class MultiZoomImageActivity extends BaseMultiZoomImageActivity {
    private static final String EXTRA_IMAGES = "EXTRA_IMAGES";
    private static final String EXTRA_POSITION = "EXTRA_POSITION";

    public static Intent getLaunchIntent(Context context, List<String> images, int position) {
        Intent intent = new Intent(context, MultiZoomImageActivity.class);
        // Copied into an ArrayList because putStringArrayListExtra takes only that type.
        intent.putStringArrayListExtra(EXTRA_IMAGES, new ArrayList<>(images));
        intent.putExtra(EXTRA_POSITION, position);
        return intent;
    }

    @Override
    protected int getInitPosition() {
        // Falls back to the first image when no position was passed.
        return getIntent().getIntExtra(EXTRA_POSITION, 0);
    }

    @Override
    protected List<String> getData() {
        return getIntent().getStringArrayListExtra(EXTRA_IMAGES);
    }

    @Override
    protected boolean showIndicators() {
        return getCount() > 1;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.act_multi_zoom_image;
    }

    // The content layout's root is the row that holds the dots.
    @Override
    protected ViewGroup getIndicatorContainer() {
        // Assumes R.id.container's first child is a ViewGroup; any other layout throws
        // ClassCastException here.
        return (ViewGroup) ((ViewGroup) findViewById(R.id.container)).getChildAt(0);
    }

    @Override
    protected View getIndicator() {
        // 7dp circles with 4dp of margin on each side, so neighbouring dots sit 8dp apart.
        int size = dp(7), margin = dp(4);
        StateListDrawable bg = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, so the selected entry must come
        // before the empty set, which matches every state.
        bg.addState(new int[]{android.R.attr.state_selected}, dot(Color.WHITE));
        bg.addState(new int[0], dot(0x80ffffff));
        View dot = new View(this);
        dot.setBackgroundDrawable(bg);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.setMargins(margin, 0, margin, 0);
        dot.setLayoutParams(lp);
        return dot;
    }

    private GradientDrawable dot(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        return d;
    }

    private int dp(float v) {
        // Truncates to whole pixels; for example 7dp at density 1.5 is 10.5 and becomes 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen only shows images.
        return null;
    }
}
