/*
 * Callback that receives the new DateTime when the week calendar changes.
 */
package com.bm.bestrong.widget.calendar.listener;

import org.joda.time.DateTime;

public interface OnWeekCalendarChangedListener {
    void onWeekCalendarChanged(DateTime newCalendar);
}
