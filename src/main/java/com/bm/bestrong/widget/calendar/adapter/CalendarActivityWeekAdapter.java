/*
 * Supplies pages of activity week views, one week per position, for a paging adapter. A page view
 * is created the first time its position is asked for, then cached in mCalendarViews and reused.
 * Position mCurr shows the week of mDateTime.
 */
package com.bm.bestrong.widget.calendar.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.bm.bestrong.widget.calendar.listener.OnClickWeekViewListener;
import com.bm.bestrong.widget.calendar.view.CalendarActivityWeekView;

import org.joda.time.DateTime;

public class CalendarActivityWeekAdapter extends CalendarAdapter {

    private OnClickWeekViewListener mOnClickWeekViewListener;

    public CalendarActivityWeekAdapter(Context mContext, int mMonths, int mCurr, DateTime mDateTime, OnClickWeekViewListener onClickWeekViewListener) {
        super(mContext,mMonths,mCurr,mDateTime);
        mOnClickWeekViewListener = onClickWeekViewListener;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CalendarActivityWeekView nWeekView = (CalendarActivityWeekView) mCalendarViews.get(position);
        if (nWeekView == null) {
            // The week start is moved 7 days for each position away from mCurr. For example, with
            // mCurr 50, position 48 starts at mDateTime minus 14 days.
            nWeekView = new CalendarActivityWeekView(mContext, mDateTime.plusDays((position - mCurr) * 7),mOnClickWeekViewListener);
            mCalendarViews.put(position, nWeekView);
        }
        // The view is added to the container each time, whether it came from the cache or was just
        // created.
        container.addView(mCalendarViews.get(position));
        return mCalendarViews.get(position);
    }
}
