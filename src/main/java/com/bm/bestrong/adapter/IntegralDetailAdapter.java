/*
 * Lists points-history rows, each showing the change type, creation time and an amount with a sign
 * chosen by whether the item counts as income.
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.IntegralDetailBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class IntegralDetailAdapter extends QuickAdapter<IntegralDetailBean> {
    public IntegralDetailAdapter(Context context) {
        super(context, R.layout.i_integral_detail);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, IntegralDetailBean item, int position) {
        // An item with isIncome() true and amount 20 shows "+20", and otherwise "-20". The amount
        // itself is appended as stored.
        helper.setText(R.id.tv_name,item.changeType)
                .setText(R.id.tv_time,item.createTm)
                .setText(R.id.tv_money,(item.isIncome() ? "+" : "-") + item.amount);
    }
}
