/*
 * Callback that receives the calendar's new date as a Joda DateTime after it changes.
 */
package com.bm.bestrong.widget.calendar.listener;

import org.joda.time.DateTime;

public interface OnCalendarChangedListener {
    void onCalendarChanged(DateTime newCalendar);
}
