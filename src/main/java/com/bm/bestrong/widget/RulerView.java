/*
 * Keeps the current value in mValue and draws the scale relative to it. onDraw places each small
 * tick at its distance from mValue times the pixels per unit, so changing mValue slides the scale
 * under the fixed centre line. onTouchEvent turns finger movement into whole small steps and moves
 * lastX only by the distance those steps used. It then sets the value through setmValue, which
 * clamps it to start..end, and notifies the listener only when the value actually changed. The
 * other setters only store their value and redraw.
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
 * Horizontal ruler: the current value sits under a fixed centre mark and dragging moves the scale.
 * Big ticks every partitionValue units, partitionWidthInDP apart, each split into
 * smallPartitionCount small ticks; the value snaps to small ticks and stays within start..end.
 */
public class RulerView extends View {
    /**
     * All four are in ruler units, not pixels.
     */
    private float startValue = 0, endValue = 100, originValue = 0, mValue = 0;
    /**
     * The pixel width of one big partition, taken from dp times the screen density.
     */
    private float partitionWidth;
    private int partitionValue = 10, smallPartitionCount = 1;
    private OnValueChangeListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float density;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        partitionWidth = 100 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
    }

    public void setStartValue(float startValue) {
        this.startValue = startValue;
        invalidate();
    }

    public void setEndValue(float endValue) {
        this.endValue = endValue;
        invalidate();
    }

    public void setOriginValue(float originValue) {
        this.originValue = originValue;
        // The current value is moved too, without clamping to start..end.
        this.mValue = originValue;
        invalidate();
    }

    public void setPartitionWidthInDP(float partitionWidthInDP) {
        this.partitionWidth = partitionWidthInDP * density;
        invalidate();
    }

    public void setPartitionValue(int partitionValue) {
        this.partitionValue = partitionValue;
        invalidate();
    }

    public void setSmallPartitionCount(int smallPartitionCount) {
        this.smallPartitionCount = smallPartitionCount;
        invalidate();
    }

    public void setmValue(float value) {
        // Clamps to start..end. The listener is not called from here.
        this.mValue = Math.max(startValue, Math.min(endValue, value));
        invalidate();
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private float smallStep() {
        // The value of one small tick. For example, partitionValue 10 with smallPartitionCount 5
        // gives 2. A count below 1 is treated as 1.
        return (float) partitionValue / Math.max(1, smallPartitionCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Keeps parent scroll containers from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Moving the finger left gives positive units and raises the value. For example,
                // with partitionWidth 100px and partitionValue 10, a 25px move is 2.5 units.
                float units = (lastX - event.getX()) / partitionWidth * partitionValue;
                float step = smallStep();
                // Truncation toward zero keeps whole steps only: 2.5 units with a step of 2 is one
                // step.
                int steps = (int) (units / step);
                if (steps != 0) {
                    // lastX advances only by the pixels of the steps used, so the leftover half
                    // unit (5px in the example) carries into the next move.
                    lastX -= steps * step / partitionValue * partitionWidth;
                    float old = mValue;
                    // Rounding to a multiple of step keeps the value on a tick, even when it
                    // started between ticks.
                    setmValue(Math.round((mValue + steps * step) / step) * step);
                    if (mValue != old && listener != null) {
                        int intPart = (int) mValue;
                        // The listener gets the integer part and the rounded tenths: 12.5 is
                        // reported as (12, 5).
                        listener.onValueChange(intPart, Math.round((mValue - intPart) * 10));
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, h = getHeight();
        float step = smallStep();
        float unitPx = partitionWidth / partitionValue;
        paint.setColor(Color.parseColor("#cccccc"));
        paint.setStrokeWidth(density);
        // The number of small ticks from start to end, rounded. For example, 0..100 with step 2
        // gives 50, so the loop draws 51 ticks.
        int count = (int) ((endValue - startValue) / step + 0.5f);
        for (int i = 0; i <= count; i++) {
            float v = startValue + i * step;
            float x = cx + (v - mValue) * unitPx;
            // Ticks more than one partition beyond either edge are skipped.
            if (x < -partitionWidth || x > getWidth() + partitionWidth) continue;
            // A tick is big when its value is a multiple of partitionValue, within 1e-3 to allow
            // for float error.
            boolean big = Math.abs(Math.round(v / partitionValue) * partitionValue - v) < 1e-3;
            // Big ticks reach half the height and small ticks a quarter. Only big ticks get a
            // number label.
            canvas.drawLine(x, 0, x, big ? h / 2 : h / 4, paint);
            if (big) canvas.drawText(String.valueOf(Math.round(v)), x, h / 2 + paint.getTextSize() * 1.5f, paint);
        }
        paint.setColor(Color.parseColor("#98c448"));
        paint.setStrokeWidth(3 * density);
        // The centre marker is drawn last, so it lies over the ticks.
        canvas.drawLine(cx, 0, cx, h * 0.6f, paint);
    }

    public interface OnValueChangeListener {
        void onValueChange(int intVal, int fltval);
    }
}
