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

        // The shown value is foodNum times foodParam divided by 100. For example, 150 and 200 give
        // 30000 / 100 = 300, shown with the gram count.
        double kal = item.getFoodNum() * item.getFoodParam();

        helper.setText(R.id.tv_kcal, MoneyOperation.div(kal, 100) + "千卡" + "/" + item.getFoodNum() + "克");

    }
}
