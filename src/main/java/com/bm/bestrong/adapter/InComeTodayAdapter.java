/*
 * Shows an income ranking in which each row has a name and amount. The first three positions show
 * a small medal image with their own name and amount colours. Later positions show a numeric rank
 * in black text. getCount caps the list at six rows unless setUseNormalCount(true) has been
 * called, and the setter does not refresh the list.
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.InComeBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class InComeTodayAdapter extends QuickAdapter<InComeBean> {
    public boolean useNormalCount;

    public void setUseNormalCount(boolean useNormalCount) {
        this.useNormalCount = useNormalCount;
    }

    @Override
    public int getCount() {
        // With the cap on, 4 items report 4 and 9 items report 6, so positions 3 to 5 fall into
        // the numbered branch.
        return useNormalCount ? super.getCount() : (getData().size() <= 6 ? super.getCount() : 6);
    }

    public InComeTodayAdapter(Context context) {
        super(context, R.layout.item_income_today);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, InComeBean item, int position) {
        helper.setText(R.id.tv_name, item.userName)
                .setText(R.id.tv_money, item.amount + "元");


        // Each branch resets visibility, the medal image and both text colours, because a recycled
        // row would otherwise keep the previous row's styling.
        switch (position) {
            case 0:
                helper.setVisible(R.id.tv_level, false);
                helper.setVisible(R.id.iv_level, true);
                helper.setBackgroundRes(R.id.iv_level, R.mipmap.icon_gold_medal_little);
                helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.red));
                helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.red));
                break;
            case 1:
                helper.setVisible(R.id.iv_level, true);
                helper.setVisible(R.id.tv_level, false);
                helper.setBackgroundRes(R.id.iv_level, R.mipmap.icon_silver_medal_little);
                helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.in_come_today_color_1));
                helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.in_come_today_color_1));
                break;
            case 2:
                helper.setVisible(R.id.iv_level, true);
                helper.setVisible(R.id.tv_level, false);
                helper.setBackgroundRes(R.id.iv_level, R.mipmap.icon_bronze_medal_little);
                helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.in_come_today_color_2));
                helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.in_come_today_color_2));
                break;
            default:
                helper.setVisible(R.id.iv_level, false);
                helper.setVisible(R.id.tv_level, true);
                // Rank is one-based, so position 3 shows 4, directly after the three medal rows.
                helper.setText(R.id.tv_level, "" + (position + 1));
                helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.textColor_black));
                helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.textColor_black));

                break;
        }
    }
}
