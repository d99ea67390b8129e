/*
 * Shows one meal record per row: the meal type name, its time, a food detail string and the total
 * followed by 千卡.
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.OneDayTrainInfoBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

/**
 * 简介页面饮食adapter
 */
public class IntroduceDietAdapter extends QuickAdapter<OneDayTrainInfoBean.FoodRecondBean> {

    public IntroduceDietAdapter(Context context) {
        super(context, R.layout.item_introduce_diet);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, OneDayTrainInfoBean.FoodRecondBean item, int position) {
        // getFoodTotal is concatenated as is, so a total of 320 shows "320千卡" with no rounding or
        // spacing.
        helper.setText(R.id.tv_diet_name, item.getFoodRecondTypeName())
                .setText(R.id.tv_time, item.getFoodRecondTime())
                .setText(R.id.tv_foods, item.getFoodRecondDetailStr())
                .setText(R.id.tv_kcal, item.getFoodTotal() + "千卡");
    }


}
