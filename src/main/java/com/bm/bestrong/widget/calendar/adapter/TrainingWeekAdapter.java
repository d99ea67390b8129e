/*
 * Supplies pages of training week views, one week per position. Each view is created lazily, then
 * kept in mCalendarViews so the same instance comes back when its position is shown again.
 * Position mCurr is the week of mDateTime.
 */
package com.bm.bestrong.widget.calendar.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.bm.bestrong.widget.calendar.listener.OnClickWeekViewListener;
import com.bm.bestrong.widget.calendar.view.TrainingWeekView;

import org.joda.time.DateTime;

public class TrainingWeekAdapter extends CalendarAdapter {

    private OnClickWeekViewListener mOnClickWeekViewListener;

    public TrainingWeekAdapter(Context mContext, int mMonths, int mCurr, DateTime mDateTime, OnClickWeekViewListener onClickWeekViewListener) {
        super(mContext,mMonths,mCurr,mDateTime);
        mOnClickWeekViewListener = onClickWeekViewListener;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TrainingWeekView nWeekView = (TrainingWeekView) mCalendarViews.get(position);
        if (nWeekView == null) {
            // The offset in days is (position - mCurr) * 7. For example, position mCurr + 1 gives
            // the week starting 7 days after mDateTime.
            nWeekView = new TrainingWeekView(mContext, mDateTime.plusDays((position - mCurr) * 7),mOnClickWeekViewListener);
            mCalendarViews.put(position, nWeekView);
        }
        // The instance from the cache is attached and returned, so the same view object serves as
        // both the page view and its key.
        container.addView(mCalendarViews.get(position));
        return mCalendarViews.get(position);
    }
}
