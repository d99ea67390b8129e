/*
 * Binds one day's food records, each row showing the record type name with a colon, the food list
 * string and the total followed by "千卡".
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CalendarTrainDayBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class CalendarFoodRecordByDayAdapter extends QuickAdapter<CalendarTrainDayBean.FoodRecond> {

    public CalendarFoodRecordByDayAdapter(Context context) {
        super(context, R.layout.item_calendar_food_record_day);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CalendarTrainDayBean.FoodRecond item, int position) {
        // The total is concatenated as is, so a foodTotal of 350 shows as "350千卡".
        helper.setText(R.id.tv_diet_name, item.foodRecondTypeName + "：")
                .setText(R.id.tv_foods, item.foodRecondDetailStr)
                .setText(R.id.tv_kcal, item.foodTotal + "千卡");
    }
}
