/*
 * Training calendar at three spans: the view gets a CalendarTrainDayBean, CalendarTrainWeekBean or
 * CalendarTrainMonthBean through a matching callback. Each span has its own type, so the view
 * knows which range arrived.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CalendarTrainDayBean;
import com.bm.bestrong.module.bean.CalendarTrainMonthBean;
import com.bm.bestrong.module.bean.CalendarTrainWeekBean;
import com.calmeto.base.BaseView;

public interface SportCalendarView extends BaseView {
    void obtainTrainCalendarByDay(CalendarTrainDayBean calendarTrainDayBean);
    void obtainTrainCalendarByWeek(CalendarTrainWeekBean calendarTrainWeekBean);
    void obtainTrainCalendarByMonth(CalendarTrainMonthBean calendarTrainMonthBean);
}
