/*
 * An ImageView whose measured size follows its drawable's proportions once a maximum is set, and
 * which measures normally otherwise.
 */
package com.bm.bestrong.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that sizes itself to its image's aspect ratio, with the longer side capped at the
 * given maximum (in px).
 */
public class CustomSelfSizeImageView extends ImageView {
    private int maxSize;

    public CustomSelfSizeImageView(Context context) {
        super(context);
    }

    public CustomSelfSizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxWidthAndHeight(int maxSize) {
        this.maxSize = maxSize;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        // A maxSize that is unset or not positive, a missing drawable, or one without an intrinsic
        // size all fall back to normal measuring. In every other case the parent's measure specs
        // are not consulted.
        if (maxSize <= 0 || d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
        // The longer side, or the width when both are equal, gets maxSize and the other side
        // scales with integer division. For example, 400×300 with maxSize 200 gives 200×150.
        if (w >= h) {
            setMeasuredDimension(maxSize, maxSize * h / w);
        } else {
            setMeasuredDimension(maxSize * w / h, maxSize);
        }
    }
}
