/*
 * WeekCalendar variant that pages the sport calendar screen's week rows. Its only change is the
 * adapter returned by createAdapter.
 */
package com.bm.bestrong.widget.calendar.calendar;

import android.content.Context;
import android.util.AttributeSet;

import com.bm.bestrong.widget.calendar.adapter.CalendarActivityWeekAdapter;
import com.bm.bestrong.widget.calendar.adapter.CalendarAdapter;

import org.joda.time.DateTime;

/**
 * The week pager of the sport calendar screen: a WeekCalendar paging CalendarActivityWeekViews.
 */
public class CalendarActivityWeekCalendar extends WeekCalendar {
    public CalendarActivityWeekCalendar(Context context) {
        super(context);
    }

    public CalendarActivityWeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CalendarAdapter createAdapter(Context context, int count, int curr, DateTime dateTime) {
        // The pager passes itself as the OnClickWeekViewListener. WeekCalendar's constructor calls
        // this method, so it must not use fields declared in this subclass, which are not yet set
        // at that point.
        return new CalendarActivityWeekAdapter(context, count, curr, dateTime, this);
    }
}
