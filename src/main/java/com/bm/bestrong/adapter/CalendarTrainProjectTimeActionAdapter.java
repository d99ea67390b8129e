/*
 * Binds training records grouped by search date. Each row shows the date as month/day and nests a
 * CalendarTrainBodypartAdapter in a non-scrolling grid for that date's body parts.
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CalendarTrainWeekBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;
import com.calmeto.views.NoScrollingGridView;

public class CalendarTrainProjectTimeActionAdapter extends QuickAdapter<CalendarTrainWeekBean.TrainRecondSearchDate> {

    public CalendarTrainProjectTimeActionAdapter(Context context) {
        super(context, R.layout.item_calendar_train_project_time_action);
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
        NoScrollingGridView gridView = helper.getView(R.id.gv_bodypart);
        // A fresh inner adapter on each bind keeps a recycled row from showing another date's body
        // parts.
        CalendarTrainBodypartAdapter trainBodypartAdapter = new CalendarTrainBodypartAdapter(context);
        trainBodypartAdapter.replaceAll(item.list);
        gridView.setAdapter(trainBodypartAdapter);
    }
}
