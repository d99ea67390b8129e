/*
 * Binds a week of food records grouped by day. Each row shows the day as month/day and nests a
 * CalendarFoodRecordByDayAdapter in a non-scrolling list for that day's records.
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CalendarTrainWeekBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;
import com.calmeto.views.NoScrollingListView;

public class CalendarFoodRecordByWeekAdapter extends QuickAdapter<CalendarTrainWeekBean.FoodRecondGroupByDay> {

    public CalendarFoodRecordByWeekAdapter(Context context) {
        super(context, R.layout.item_calendar_food_record_week);
    }

    /**
     * dateStr needs at least ten characters. From a yyyy-MM-dd value, substring(5,10) takes
     * "MM-dd" and the dash becomes a slash, giving "MM/dd".
     */
    @Override
    protected void convert(BaseAdapterHelper helper, CalendarTrainWeekBean.FoodRecondGroupByDay item, int position) {
        //日期
        helper.setText(R.id.tv_date, item.dateStr.substring(5,10).replace("-", "/"));
        //内容
        NoScrollingListView listView = helper.getView(R.id.ls_food_record_week);
        // A new inner adapter is built on every bind, so a recycled row never keeps another day's
        // records.
        CalendarFoodRecordByDayAdapter foodRecondAdapter = new CalendarFoodRecordByDayAdapter(context);
        foodRecondAdapter.replaceAll(item.foodRecondList);
        listView.setAdapter(foodRecondAdapter);
    }
}
