/*
 * Binds training records grouped by search date. Each row shows the date as month/day and nests a
 * CalendarTrainBodypartAdapter2 in a non-scrolling list, so each body part appears with its motion
 * name.
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CalendarTrainWeekBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;
import com.calmeto.views.NoScrollingListView;

public class CalendarTrainProjectTimeActionAdapter2 extends QuickAdapter<CalendarTrainWeekBean.TrainRecondSearchDate> {

    public CalendarTrainProjectTimeActionAdapter2(Context context) {
        super(context, R.layout.item_calendar_train_project_time_action2);
    }

    /**
     * searchDate needs at least ten characters. From a yyyy-MM-dd value, substring(5,10) yields
     * "MM-dd", shown as "MM/dd".
     */
    @Override
    protected void convert(BaseAdapterHelper helper, CalendarTrainWeekBean.TrainRecondSearchDate item, int position) {
        //日期
        helper.setText(R.id.tv_date, item.searchDate.substring(5,10).replace("-", "/"));
        //内容
        NoScrollingListView listView = helper.getView(R.id.lv_bodypart);
        // A fresh inner adapter on each bind keeps a recycled row from showing another date's
        // entries.
        CalendarTrainBodypartAdapter2 trainBodypartAdapter = new CalendarTrainBodypartAdapter2(context);
        trainBodypartAdapter.replaceAll(item.list);
        listView.setAdapter(trainBodypartAdapter);
    }
}
