/*
 * Month calendar built from a ViewPager with 1000 pages; the middle page shows the current month.
 * An anonymous CalendarAdapter builds each MonthView lazily, and every view shares the pager's
 * selected date. Taps reach the pager through OnClickMonthViewListener. A tap on a day of this
 * month selects it directly; a tap on a grey day first stores it in pendingSelect and then pages,
 * and onPageSelected selects that day. select() pushes the date to every cached view and then
 * tells the listener. With wrap_content, onMeasure sizes the pager to its tallest page.
 */
package com.bm.bestrong.widget.calendar.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.bestrong.widget.calendar.adapter.CalendarAdapter;
import com.bm.bestrong.widget.calendar.listener.OnClickMonthViewListener;
import com.bm.bestrong.widget.calendar.listener.OnMonthCalendarChangedListener;

import org.joda.time.DateTime;

/**
 * Pager of months starting at this month with today selected. A tapped day, or paging to another
 * month (same day of month there), becomes the selection and is reported; a tapped day of the
 * previous or next month pages there.
 */
public class MonthCalendar extends ViewPager implements OnClickMonthViewListener {
    /**
     * Page 500 is the current month, so the pager can reach 500 months back and 499 months
     * forward.
     */
    private static final int PAGES = 1000;
    private DateTime selectDateTime = DateTime.now().withTimeAtStartOfDay();
    private OnMonthCalendarChangedListener listener;
    private CalendarAdapter adapter;
    /**
     * Holds a day tapped in a neighbouring month until the page change it starts has been handled.
     */
    private DateTime pendingSelect;

    public MonthCalendar(Context context) {
        this(context, null);
    }

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new CalendarAdapter(context, PAGES, PAGES / 2, selectDateTime) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mCalendarViews.get(position);
                if (view == null) {
                    // The page's month is the start month shifted by the distance from the centre;
                    // for example, position 502 shows the month two months after the current one.
                    view = new MonthView(mContext, mDateTime.plusMonths(position - mCurr), MonthCalendar.this);
                    mCalendarViews.put(position, view);
                }
                ((MonthView) view).selectDateTime = selectDateTime;
                container.addView(view);
                return view;
            }
        };
        setAdapter(adapter);
        // The first page is set before the page listener is added, so this call selects nothing
        // and reports nothing.
        setCurrentItem(PAGES / 2);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The new page's month is worked out again from today, in the same way
                // instantiateItem does it.
                DateTime month = DateTime.now().withTimeAtStartOfDay().plusMonths(position - PAGES / 2);
                // The day of month is capped at the new month's length: 31 January moved to a
                // 28-day February becomes 28 February. A pending tapped day takes priority over
                // that.
                select(pendingSelect != null ? pendingSelect : month.withDayOfMonth(Math.min(selectDateTime.getDayOfMonth(), month.dayOfMonth().getMaximumValue())));
                // Cleared here so that only the page change the tap started uses the tapped day.
                pendingSelect = null;
            }
        });
    }

    public void setOnMonthCalendarChangedListener(OnMonthCalendarChangedListener listener) {
        this.listener = listener;
    }

    public void toLastPager() {
        setCurrentItem(getCurrentItem() - 1, true);
    }

    public void toNextPager() {
        setCurrentItem(getCurrentItem() + 1, true);
    }

    @Override
    public void onClickLastMonth(DateTime newCalendar) {
        // Stored before the page moves, because onPageSelected reads it during the move.
        pendingSelect = newCalendar;
        toLastPager();
    }

    @Override
    public void onClickCurrentMonth(DateTime newCalendar) {
        select(newCalendar);
    }

    @Override
    public void onClickNextMonth(DateTime newCalendar) {
        pendingSelect = newCalendar;
        toNextPager();
    }

    private void select(DateTime dateTime) {
        selectDateTime = dateTime;
        // Every cached page gets the new date, including pages off screen, so none of them shows
        // an old circle when the user pages back.
        for (int i = 0; i < adapter.getCalendarViews().size(); i++) {
            MonthView v = (MonthView) adapter.getCalendarViews().valueAt(i);
            v.selectDateTime = dateTime;
            v.invalidate();
        }
        if (listener != null) listener.onMonthCalendarChanged(dateTime);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A height fixed by the parent is kept as it is.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) return;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            // An UNSPECIFIED height lets each MonthView report its natural six-row height.
            getChildAt(i).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, getChildAt(i).getMeasuredHeight());
        }
        // A second pass fixes the pager to the tallest page. When no pages exist yet, the first
        // measure stands.
        if (height > 0) super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Six weeks from the Monday on or before the 1st; days outside the month are grey.
     */
    private static class MonthView extends View {
        private final DateTime month;
        private final DateTime gridStart;
        private final OnClickMonthViewListener listener;
        DateTime selectDateTime;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;

        MonthView(Context context, DateTime dateTime, OnClickMonthViewListener listener) {
            super(context);
            // The month is normalised to midnight on the 1st, so day comparisons in onTouchEvent
            // ignore the time of day.
            this.month = dateTime.withTimeAtStartOfDay().withDayOfMonth(1);
            // Joda numbers Monday as 1 and Sunday as 7. A 1st that falls on Wednesday (3) moves
            // back 2 days, to Monday.
            this.gridStart = month.minusDays(month.getDayOfWeek() - 1);
            this.listener = listener;
            density = getResources().getDisplayMetrics().density;
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(14 * density);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The preferred height is six rows of 40dp, unless the parent's spec decides the
            // height.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize((int) (6 * 40 * density), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cw = getWidth() / 7f, ch = getHeight() / 6f;
            for (int i = 0; i < 42; i++) {
                DateTime day = gridStart.plusDays(i);
                // Cell i sits in column i % 7 and row i / 7; for example, i = 9 is the third cell
                // of the second row.
                float cx = cw * (i % 7) + cw / 2, cy = ch * (i / 7) + ch / 2;
                // Both sides are compared at midnight, so a selection that carries a time still
                // matches its cell.
                boolean selected = selectDateTime != null && day.isEqual(selectDateTime.withTimeAtStartOfDay());
                if (selected) {
                    paint.setColor(Color.parseColor("#ABCD03"));
                    canvas.drawCircle(cx, cy, Math.min(cw, ch) * 0.4f, paint);
                }
                paint.setColor(selected ? Color.WHITE : day.getMonthOfYear() == month.getMonthOfYear() ? Color.parseColor("#242424") : Color.LTGRAY);
                // Adding a third of the text size to the baseline roughly centres the digits on
                // the circle.
                canvas.drawText(String.valueOf(day.getDayOfMonth()), cx, cy + paint.getTextSize() / 3, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The touch position is clamped into the 7 x 6 grid, so an ACTION_UP outside the
                // view still maps to an edge cell.
                int col = Math.min(6, Math.max(0, (int) (event.getX() / (getWidth() / 7f))));
                int row = Math.min(5, Math.max(0, (int) (event.getY() / (getHeight() / 6f))));
                DateTime day = gridStart.plusDays(row * 7 + col);
                // Cells before the 1st belong to the previous month. Any other month in the grid
                // must come after this one, so it counts as the next month.
                if (day.isBefore(month)) {
                    listener.onClickLastMonth(day);
                } else if (day.getMonthOfYear() != month.getMonthOfYear()) {
                    listener.onClickNextMonth(day);
                } else {
                    listener.onClickCurrentMonth(day);
                }
            }
            // Consuming ACTION_DOWN is what lets this view receive the ACTION_UP that follows.
            return true;
        }
    }
}
