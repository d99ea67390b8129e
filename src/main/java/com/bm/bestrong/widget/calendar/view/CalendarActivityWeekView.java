package com.bm.bestrong.widget.calendar.view;

import android.content.Context;
import android.graphics.Color;

import com.bm.bestrong.widget.calendar.listener.OnClickWeekViewListener;

import org.joda.time.DateTime;

/**
 * The week row of the sport calendar screen: a TrainingWeekView in the calendar screen's colours.
 */
public class CalendarActivityWeekView extends TrainingWeekView {
    public CalendarActivityWeekView(Context context, DateTime dateTime, OnClickWeekViewListener listener) {
        super(context, dateTime, listener);
        accentColor = Color.parseColor("#ABCD03");
        textColor = Color.parseColor("#666666");
    }
}
