package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.DietRecordBean;
import com.calmeto.utils.MoneyOperation;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class DietRecordAdapter extends QuickAdapter<DietRecordBean> {

    public DietRecordAdapter(Context context) {
        super(context, R.layout.item_diet_record);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, DietRecordBean item, int position) {

        helper.setText(R.id.tv_food_name, item.getFoodName());

        // foodParam holds the row's total, as the meal's total counts it, shown with the gram count.
        helper.setText(R.id.tv_kcal, item.getFoodParam() + "千卡" + "/" + item.getFoodNum() + "克");

    }
}
