/*
 * Week calendar built from a ViewPager with 1000 pages; the middle page is the current week.
 * createAdapter is a hook that subclasses override to supply their own week views. select() keeps
 * the chosen date, pushes it to every cached TrainingWeekView and reports it. addView passes the
 * current selection to pages created later. Day taps arrive through onClickCurrentWeek.
 */
package com.bm.bestrong.widget.calendar.calendar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bm.bestrong.widget.calendar.adapter.CalendarAdapter;
import com.bm.bestrong.widget.calendar.adapter.TrainingWeekAdapter;
import com.bm.bestrong.widget.calendar.listener.OnClickWeekViewListener;
import com.bm.bestrong.widget.calendar.listener.OnWeekCalendarChangedListener;
import com.bm.bestrong.widget.calendar.view.TrainingWeekView;

import org.joda.time.DateTime;

/**
 * Pager of weeks, starting at this week with today selected. A tapped day becomes the selection
 * and is reported; paging to another week selects the same weekday there only when default select
 * is on (the default). The listener hears the current selection as soon as it is set.
 */
public class WeekCalendar extends ViewPager implements OnClickWeekViewListener {
    /**
     * Page 500 is the current week. The constant is protected so subclasses can use it with
     * createAdapter.
     */
    protected static final int PAGES = 1000;
    private DateTime selectDateTime = DateTime.now().withTimeAtStartOfDay();
    private boolean defaultSelect = true;
    private OnWeekCalendarChangedListener listener;
    private CalendarAdapter adapter;

    public WeekCalendar(Context context) {
        this(context, null);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs inside the constructor, so an overriding createAdapter runs before any field
        // of a subclass is initialised.
        adapter = createAdapter(context, PAGES, PAGES / 2, selectDateTime);
        setAdapter(adapter);
        // The page listener is added after this call, so the initial page selects nothing and
        // reports nothing.
        setCurrentItem(PAGES / 2);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (defaultSelect) {
                    // The weekday is kept: with a Wednesday selected, moving to position 501
                    // selects Wednesday of the following week.
                    select(DateTime.now().withTimeAtStartOfDay().plusWeeks(position - PAGES / 2)
                            .withDayOfWeek(selectDateTime.getDayOfWeek()));
                }
            }
        });
    }

    /**
     * The default pages are TrainingWeekAdapter weeks, with this pager as their click listener.
     */
    protected CalendarAdapter createAdapter(Context context, int count, int curr, DateTime dateTime) {
        return new TrainingWeekAdapter(context, count, curr, dateTime, this);
    }

    public void setDefaultSelect(boolean defaultSelect) {
        this.defaultSelect = defaultSelect;
    }

    public void setOnWeekCalendarChangedListener(OnWeekCalendarChangedListener listener) {
        this.listener = listener;
        // The posted call runs later on the UI thread, after the caller has returned.
        post(new Runnable() {
            @Override
            public void run() {
                // The field is read again when the call runs, so the listener set most recently
                // receives it; if the listener has been cleared to null, nothing is reported.
                if (WeekCalendar.this.listener != null) WeekCalendar.this.listener.onWeekCalendarChanged(selectDateTime);
            }
        });
    }

    public void toLastPager() {
        setCurrentItem(getCurrentItem() - 1, true);
    }

    public void toNextPager() {
        setCurrentItem(getCurrentItem() + 1, true);
    }

    @Override
    public void onClickCurrentWeek(DateTime newCalendar) {
        select(newCalendar);
    }

    /**
     * The date arrives as given; a tap passes the start of a day from TrainingWeekView.
     */
    private void select(DateTime dateTime) {
        selectDateTime = dateTime;
        for (int i = 0; i < adapter.getCalendarViews().size(); i++) {
            View v = adapter.getCalendarViews().valueAt(i);
            // Only TrainingWeekView pages show a selection; other cached views are skipped.
            if (v instanceof TrainingWeekView) ((TrainingWeekView) v).setSelectDateTime(dateTime);
        }
        if (listener != null) listener.onWeekCalendarChanged(dateTime);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Pages made later by the adapter show the current selection too.
        if (child instanceof TrainingWeekView) ((TrainingWeekView) child).setSelectDateTime(selectDateTime);
        super.addView(child, index, params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A pager has no height of its own; with wrap_content it takes its tallest page's.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) return;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each page is asked for its natural height without limit, so TrainingWeekView reports
            // its 64dp.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        if (height > 0) super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
