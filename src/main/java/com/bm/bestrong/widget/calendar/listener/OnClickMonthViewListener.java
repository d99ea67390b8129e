/*
 * Callback with one method for each month area that can be clicked (last, current or next), and
 * each method receives the date.
 */
package com.bm.bestrong.widget.calendar.listener;

import org.joda.time.DateTime;

public interface OnClickMonthViewListener {
    void onClickLastMonth(DateTime newCalendar);
    void onClickCurrentMonth(DateTime newCalendar);
    void onClickNextMonth(DateTime newCalendar);
}
