/*
 * A horizontal row of small crown images, one per point of the score given to setRating. Each
 * crown is followed by a 4 dp spacer, and the row is rebuilt from scratch on each call.
 */
package com.bm.bestrong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bm.bestrong.R;
import com.calmeto.utils.DisplayUtil;

public class SmallCrownRatingBar extends LinearLayout {
    public SmallCrownRatingBar(Context context) {
        this(context, null);
    }

    public SmallCrownRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallCrownRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * A score of 0 is shown as 5 crowns, and a negative score adds nothing. removeAllViews first,
     * so repeated calls don't stack crowns. Example: score 3 adds six children, because a spacer
     * also follows the last crown.
     */
    public void setRating(int score) {
        if (score == 0) {
            score = 5;
        }
        removeAllViews();
        for (int i = 0; i < score; i++) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(R.mipmap.crown_bule_small);
            addView(image, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(new View(getContext()), new LayoutParams(DisplayUtil.dip2px(getContext(), 4), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
