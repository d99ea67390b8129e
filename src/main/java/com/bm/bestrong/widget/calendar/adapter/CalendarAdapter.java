/*
 * PagerAdapter shared by the month and week calendar pagers. It stores the page count, the index
 * of the centre page and the date shown there. Subclasses create each page in instantiateItem and
 * keep it in a SparseArray keyed by position. The pagers read that cache through getCalendarViews
 * to update every page they have built.
 */
package com.bm.bestrong.widget.calendar.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import org.joda.time.DateTime;

/**
 * Base of the calendar pagers: mMonths pages, page mCurr shows mDateTime; subclasses build the
 * page views in instantiateItem and cache them in mCalendarViews.
 */
public abstract class CalendarAdapter extends PagerAdapter {
    /**
     * destroyItem never removes entries here, so a page built once is reused when the pager
     * returns to its position, and the cache grows as the user pages.
     */
    protected SparseArray<View> mCalendarViews = new SparseArray<>();
    protected Context mContext;
    protected int mMonths;
    protected int mCurr;
    protected DateTime mDateTime;

    public CalendarAdapter(Context mContext, int mMonths, int mCurr, DateTime mDateTime) {
        this.mContext = mContext;
        this.mMonths = mMonths;
        this.mCurr = mCurr;
        this.mDateTime = mDateTime;
    }

    public SparseArray<View> getCalendarViews() {
        return mCalendarViews;
    }

    @Override
    public int getCount() {
        return mMonths;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is its own key, so instantiateItem must return the view it adds.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
