/*
 * View that draws one week as seven equal columns, with weekday names above the dates. The owner
 * sets the selected date through setSelectDateTime, which redraws the view. Subclasses can change
 * accentColor and textColor. A tap becomes the date of the touched column and goes to
 * onClickCurrentWeek.
 */
package com.bm.bestrong.widget.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.bm.bestrong.widget.calendar.listener.OnClickWeekViewListener;

import org.joda.time.DateTime;

/**
 * One week (Monday to Sunday) around the given date: weekday names over day numbers, the selected
 * day in a filled circle, today in the accent colour. A tapped day goes to the listener.
 */
public class TrainingWeekView extends View {
    /**
     * Index 0 is Monday, matching the offset from weekStart.
     */
    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};
    /**
     * Joda's getDayOfWeek counts Monday as 1. A Sunday (7) therefore moves back 6 days, to that
     * week's Monday, at midnight.
     */
    private DateTime weekStart;
    private DateTime selectDateTime;
    private OnClickWeekViewListener listener;
    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These colours are protected and not final, so a subclass can replace them in its
     * constructor.
     */
    protected int accentColor = Color.parseColor("#98c448");
    protected int textColor = Color.parseColor("#242424");
    private float density;

    public TrainingWeekView(Context context, DateTime dateTime, OnClickWeekViewListener listener) {
        super(context);
        this.weekStart = dateTime.withTimeAtStartOfDay().minusDays(dateTime.getDayOfWeek() - 1);
        this.listener = listener;
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSelectDateTime(DateTime selectDateTime) {
        this.selectDateTime = selectDateTime;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height is 64dp; the width is always whatever the parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize((int) (64 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        // Today is read on every draw, so the highlight follows the date if the view stays on
        // screen past midnight.
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        for (int i = 0; i < 7; i++) {
            DateTime day = weekStart.plusDays(i);
            float cx = cell * i + cell / 2;
            paint.setTextSize(12 * density);
            paint.setColor(Color.GRAY);
            // Weekday names sit at 30% of the height and the dates at 68%.
            canvas.drawText(WEEK[i], cx, getHeight() * 0.3f, paint);
            float cy = getHeight() * 0.68f;
            boolean selected = selectDateTime != null && day.isEqual(selectDateTime.withTimeAtStartOfDay());
            if (selected) {
                paint.setColor(accentColor);
                // The circle's radius is 40% of the smaller of the column width and half the
                // height, so it stays inside the date's half of the cell.
                canvas.drawCircle(cx, cy, Math.min(cell, getHeight() / 2f) * 0.4f, paint);
            }
            paint.setTextSize(15 * density);
            // The selected state wins over today: a selected today shows white on the accent
            // circle, and an unselected today shows only accent-coloured digits.
            paint.setColor(selected ? Color.WHITE : day.isEqual(today) ? accentColor : textColor);
            canvas.drawText(String.valueOf(day.getDayOfMonth()), cx, cy + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The touch is clamped to columns 0 to 6, so a release beyond either edge picks Monday
            // or Sunday.
            int i = Math.min(6, Math.max(0, (int) (event.getX() / (getWidth() / 7f))));
            if (listener != null) listener.onClickCurrentWeek(weekStart.plusDays(i));
        }
        // Consuming every event keeps the touch stream, so ACTION_UP arrives here.
        return true;
    }
}
