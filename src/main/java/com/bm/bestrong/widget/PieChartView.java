/*
 * Measures itself as a square of twice the outer radius plus padding, and draws wedges from the
 * list's values in onDraw. It recomputes the total and every angle on each draw, so changes to the
 * list or to the radius show at the next invalidate.
 */
package com.bm.bestrong.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie chart: each PieData is a slice whose share is its value over the sum of all values,
 * drawn clockwise from 12 o'clock. The outer radius is in dp.
 */
public class PieChartView extends View {
    private List<PieData> pieDataList = new ArrayList<>();
    /**
     * Kept in dp and converted to pixels at each use by radiusPx.
     */
    private float outerRadius = 80f;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOuterRadius(float outerRadius) {
        this.outerRadius = outerRadius;
        // requestLayout is needed because the size onMeasure asks for depends on the radius.
        requestLayout();
        invalidate();
    }

    public void setPieDataList(List<PieData> pieDataList) {
        // The list is kept by reference, not copied. Changes made to it later show at the next
        // redraw.
        this.pieDataList = pieDataList;
        invalidate();
    }

    private float radiusPx() {
        return outerRadius * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is the diameter plus padding. resolveSize lets the parent's exact or
        // at-most limit win.
        int size = (int) (radiusPx() * 2);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        for (PieData d : pieDataList) {
            total += d.value;
        }
        // A total of zero or less draws nothing, so no slice gets its share from a zero total.
        if (total <= 0) return;
        // The radius shrinks to fit the smaller side, and the circle is centred in the full view.
        float r = Math.min(radiusPx(), Math.min(getWidth(), getHeight()) / 2f);
        oval.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        // drawArc measures angles clockwise from 3 o'clock, so -90 starts the first slice at 12
        // o'clock.
        float start = -90;
        for (PieData d : pieDataList) {
            // For example, values 1 and 3 give a total of 4, so the sweeps are 90 and 270 degrees.
            float sweep = d.value / total * 360f;
            paint.setColor(getResources().getColor(d.color));
            // With useCenter set to true, each arc is closed to the centre as a wedge.
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }

    public static class PieData {
        public String name;
        public float value;
        /** A colour resource id. */
        public int color;

        public PieData(String name, float value, int color) {
            this.name = name;
            this.value = value;
            this.color = color;
        }
    }
}
