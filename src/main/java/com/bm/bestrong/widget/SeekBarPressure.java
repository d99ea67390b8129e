/*
 * Holds two progress values as doubles on 0..max, and every setter and every drag step keeps low
 * no greater than high. xOf and progressOf convert between progress and x along a track inset by
 * one thumb radius at each end, so thumbs at 0 and at max stay fully inside the view. A drag picks
 * one thumb on ACTION_DOWN and moves only that thumb on each ACTION_MOVE, clamped against the
 * other. The moves are bracketed by onProgressBefore and onProgressAfter. The getters round to
 * whole numbers.
 */
package com.bm.bestrong.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Range seek bar with a low and a high thumb on 0..max. Values are shown above the thumbs; the
 * listener hears only user drags, not values set in code.
 */
public class SeekBarPressure extends View {
    private int max = 100;
    /**
     * Drags store whole numbers through progressOf, but the setters may store fractions.
     */
    private double progressLow = 0, progressHigh = 100;
    private OnSeekBarChangeListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The thumb radius, 12dp, also sets the track inset and part of the measured height.
     */
    private float thumbRadius, density;
    /** 0 none, 1 low thumb, 2 high thumb. */
    private int dragging;

    public SeekBarPressure(Context context) {
        this(context, null);
    }

    public SeekBarPressure(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
    }

    public void setMax(int max) {
        this.max = max;
        // Shrinking max pulls high down to it, and low down to high. Raising max leaves both
        // values as they are.
        progressHigh = Math.min(progressHigh, max);
        progressLow = Math.min(progressLow, progressHigh);
        invalidate();
    }

    public void setProgressLow(double progressLow) {
        // Low is clamped to 0..max. If it passes high, high is pushed up to meet it: with max 100
        // and high 30, setProgressLow(50) leaves both at 50.
        this.progressLow = Math.max(0, Math.min(progressLow, max));
        this.progressHigh = Math.max(this.progressHigh, this.progressLow);
        invalidate();
    }

    public void setProgressHigh(double progressHigh) {
        this.progressHigh = Math.max(0, Math.min(progressHigh, max));
        // High is clamped to 0..max, and low is pulled down if it now lies above high.
        this.progressLow = Math.min(this.progressLow, this.progressHigh);
        invalidate();
    }

    public int getProgressLow() {
        // Math.round rounds halves up, so 12.5 reads as 13.
        return (int) Math.round(progressLow);
    }

    public int getProgressHigh() {
        return (int) Math.round(progressHigh);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width always takes the spec's size. The height asks for one thumb diameter plus two
        // text sizes, leaving room for the labels above the thumbs.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize((int) (thumbRadius * 2 + paint.getTextSize() * 2), heightMeasureSpec));
    }

    private float xOf(double progress) {
        // For example, width 224px, radius 12px and max 100 put progress 50 at x = 12 + 0.5 * 200
        // = 112.
        return thumbRadius + (float) (progress / max) * (getWidth() - 2 * thumbRadius);
    }

    private double progressOf(float x) {
        // The inverse of xOf: x 112 gives 50. The result is rounded to a whole number and clamped,
        // so touches beyond either end give 0 or max.
        double p = (x - thumbRadius) / (getWidth() - 2 * thumbRadius) * max;
        return Math.max(0, Math.min(max, Math.round(p)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track's centre sits one thumb radius above the bottom. The labels' baseline is one
        // text size below the top.
        float cy = getHeight() - thumbRadius;
        paint.setStrokeWidth(4 * density);
        paint.setColor(Color.parseColor("#e5e5e5"));
        canvas.drawLine(thumbRadius, cy, getWidth() - thumbRadius, cy, paint);
        paint.setColor(Color.parseColor("#98c448"));
        float lowX = xOf(progressLow), highX = xOf(progressHigh);
        // The highlighted segment between the thumbs shows the chosen range.
        canvas.drawLine(lowX, cy, highX, cy, paint);
        canvas.drawCircle(lowX, cy, thumbRadius, paint);
        canvas.drawCircle(highX, cy, thumbRadius, paint);
        paint.setColor(Color.parseColor("#666666"));
        canvas.drawText(String.valueOf(getProgressLow()), lowX, paint.getTextSize(), paint);
        canvas.drawText(String.valueOf(getProgressHigh()), highX, paint.getTextSize(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie the one on the free side.
                float dl = Math.abs(x - xOf(progressLow)), dh = Math.abs(x - xOf(progressHigh));
                // For example, with both thumbs at 50, a touch to the left takes the low thumb and
                // a touch to the right takes the high one.
                dragging = dl < dh || (dl == dh && x < xOf(progressLow)) ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onProgressBefore();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) {
                    // The low thumb stops at the high one instead of crossing it. The high branch
                    // mirrors this.
                    progressLow = Math.min(progressOf(x), progressHigh);
                } else if (dragging == 2) {
                    progressHigh = Math.max(progressOf(x), progressLow);
                }
                invalidate();
                // The listener is called on every move, even when neither value changed.
                if (listener != null) listener.onProgressChanged(this, progressLow, progressHigh);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing dragging means a later move without a new down changes neither value.
                dragging = 0;
                if (listener != null) listener.onProgressAfter();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnSeekBarChangeListener {
        /**
         * Called on touch down, before any value changes.
         */
        void onProgressBefore();

        void onProgressChanged(SeekBarPressure seekBar, double progressLow, double progressHigh);

        void onProgressAfter();
    }
}
