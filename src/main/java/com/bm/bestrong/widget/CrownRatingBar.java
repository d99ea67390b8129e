/*
 * Draws a horizontal row of crown check boxes for showing or picking a rating. Each crown is
 * wrapped in a padded layout, and both the crown and its wrapper carry the crown's index as a tag.
 * Tapping either one sets the rating to index+1, which checks that many crowns from the left.
 * After disable(), taps are ignored and the boxes are disabled. Later setRating calls then also
 * hide the unchecked crowns, so disable must come before setRating for the hiding to apply.
 */
package com.bm.bestrong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.bm.bestrong.R;
import com.calmeto.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 皇冠评级控件
 */
public class CrownRatingBar extends LinearLayout implements View.OnClickListener {
    /**
     * This value is read when each bar is built and again by every loop over children, so it must
     * not change once any bar exists.
     */
    public static int crown_count = 5;
    private boolean disabled = false;
    private List<CheckBox> children = new ArrayList<>();
    private int score;

    public CrownRatingBar(Context context) {
        this(context, null);
    }

    public CrownRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrownRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < crown_count; i++) {
            CheckBox child = new CheckBox(getContext());
            child.setButtonDrawable(R.drawable.crown);
            child.setTag(i);
            child.setOnClickListener(this);

            LinearLayout wrapper = new LinearLayout(getContext());
            wrapper.setGravity(Gravity.CENTER);
            wrapper.setTag(i);
            wrapper.setOnClickListener(this);
            // 间隔
            int padding = DisplayUtil.dip2px(getContext(), 5);
            wrapper.setPadding(0, 0, padding, 0);

            children.add(child);
            wrapper.addView(child, param);
            addView(wrapper, param);
        }
    }

    @Override
    public void onClick(View v) {
        if (disabled)
            return;
        // For example, tapping the third crown (tag 2) sets the rating to 3.
        int _score = (int) v.getTag();
        setRating(_score + 1);
    }

    public void disable() {
        disabled = true;
        for (int i = 0; i < crown_count; i++) {
            children.get(i).setEnabled(false);
        }
    }

    /**
     * Values above crown_count are clamped, so 7 becomes 5. Zero or a negative value leaves every
     * crown unchecked and is stored as given.
     */
    public void setRating(int score) {
        if (score > crown_count)
            score = crown_count;
        this.score = score;
        for (int i = 0; i < crown_count; i++) {
            CheckBox checkBox = children.get(i);
            if (i < score) {
                // Visibility is only touched once the bar is disabled; an enabled bar keeps every
                // crown visible.
                if (disabled)
                    checkBox.setVisibility(VISIBLE);
                checkBox.setChecked(true);
            } else {
                if (disabled)
                    checkBox.setVisibility(GONE);
                checkBox.setChecked(false);
            }
        }
    }

    public int getRating() {
        return score;
    }
}
