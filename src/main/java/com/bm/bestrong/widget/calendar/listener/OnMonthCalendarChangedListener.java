/*
 * Callback that receives the new DateTime when the month calendar changes.
 */
package com.bm.bestrong.widget.calendar.listener;

import org.joda.time.DateTime;

public interface OnMonthCalendarChangedListener {
    void onMonthCalendarChanged(DateTime newCalendar);
}
