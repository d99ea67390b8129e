/*
 * Lists money changes as rows grouped under month headers, each header showing a total read from a
 * month-to-total map passed through setIndex. A header appears on a row only when its month
 * differs from the row before, so data must be ordered by month.
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.MoneyChange;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

import java.util.HashMap;

public class CostListAdapter extends QuickAdapter<MoneyChange> {

    /**
     * Maps a month string, as in MoneyChange.month, to the total shown in that month's header.
     */
    private HashMap<String, Double> index;

    public void setIndex(HashMap<String, Double> index) {
        this.index = index;
    }

    public CostListAdapter(Context context) {
        super(context, R.layout.item_income_cost);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MoneyChange item, int position) {
        helper.setText(R.id.tv_name, item.changeType)
                .setText(R.id.tv_time, item.createTm)
                .setText(R.id.tv_money, (item.isIncome() ? "+" : "-") + item.amount);

        // The first row always opens a header; a later row opens one only when its month differs
        // from the previous row's, so months A, A, B give headers on rows 0 and 2.
        if (position == 0) {
            helper.setText(R.id.tv_month, item.month);
            helper.setVisible(R.id.rl_month, true);

        } else {
            String temp = item.month;
            String prev = data.get(position - 1).month;

            if (!temp.equals(prev)) {
                helper.setText(R.id.tv_month, temp);
                helper.setVisible(R.id.rl_month, true);

            } else {
                helper.setVisible(R.id.rl_month, false);
            }
        }

        // The header label uses the income or expense prefix according to this row's isIncome,
        // followed by the month's total from the index map.
        helper.setText(R.id.tv_total_money, (item.isIncome() ? "收入￥" : "支出￥") + index.get(item.month));
    }

}
