/*
 * A custom view that draws one anti-aliased filled circle. It is grey until setColor changes the
 * paint and invalidates the view, which triggers a redraw.
 */
package com.bm.bestrong.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled circle in one colour, centred in the view.
 */
public class ColorfulCircle extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorfulCircle(Context context) {
        this(context, null);
    }

    public ColorfulCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the smaller padded side, so the circle fits the content box. For
        // example, 100×60 with no padding gives r = 30, centred at (50, 30).
        float r = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawCircle(getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f,
                getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f, r, paint);
    }
}
