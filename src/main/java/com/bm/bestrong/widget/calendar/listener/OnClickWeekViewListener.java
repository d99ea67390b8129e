/*
 * Callback that receives a DateTime when the current week view is clicked.
 */
package com.bm.bestrong.widget.calendar.listener;

import org.joda.time.DateTime;

public interface OnClickWeekViewListener {
    void onClickCurrentWeek(DateTime newCalendar);
}
