/*
 * Draws the chart in onDraw from a copy of the list given to setData. It derives the plot area
 * from the padding and the text size, scales every value against the largest one, and then walks
 * the points in order, joining each to the previous one. The axis line and the labels use
 * textPaint; the line and the dots use linePaint.
 */
package com.bm.bestrong.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bm.bestrong.module.bean.LineChartData;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of LineChartData points: labels (getItem) spread evenly along the x axis, values
 * (getPoint) scaled from 0 to the largest value, each point marked and labelled.
 */
public class LineChart extends View {
    /**
     * Starts out empty, so nothing is drawn before setData is called.
     */
    private List<LineChartData> data = new ArrayList<>();
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#98c448"));
        linePaint.setStrokeWidth(2 * d);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(11 * d);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<LineChartData> data) {
        // The list is copied, so later changes to the caller's list show only after another
        // setData.
        this.data = new ArrayList<>(data);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = data.size();
        if (n == 0) return;
        float text = textPaint.getTextSize();
        // A margin of two text sizes on each side leaves room for the value labels above the
        // points and the item labels below the axis.
        float left = getPaddingLeft() + text * 2, right = getWidth() - getPaddingRight() - text * 2;
        float top = getPaddingTop() + text * 2, bottom = getHeight() - getPaddingBottom() - text * 2;
        // max starts at 1, so the scale is never a division by zero. When every value is 0, all
        // points sit on the axis.
        int max = 1;
        for (LineChartData d : data) {
            max = Math.max(max, d.getPoint());
        }
        // The axis is drawn with textPaint, so it is grey with that paint's default stroke.
        canvas.drawLine(left, bottom, right, bottom, textPaint);
        float px = 0, py = 0;
        for (int i = 0; i < n; i++) {
            LineChartData d = data.get(i);
            // Points are spread evenly, for example n = 3 with left 40 and right 240 gives x = 40,
            // 140 and 240. A single point is centred.
            float x = n == 1 ? (left + right) / 2 : left + (right - left) * i / (n - 1);
            // For example, max 50, value 25, top 20 and bottom 220 give y = 120.
            float y = bottom - (bottom - top) * d.getPoint() / max;
            if (i > 0) canvas.drawLine(px, py, x, y, linePaint);
            canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 2, linePaint);
            canvas.drawText(String.valueOf(d.getPoint()), x, y - text / 2, textPaint);
            // A null item label draws an empty string.
            canvas.drawText(d.getItem() == null ? "" : d.getItem(), x, bottom + text * 1.5f, textPaint);
            px = x;
            py = y;
        }
    }
}
