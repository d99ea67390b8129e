/*
 * Shows income entries as a ranked list. The first three positions display a medal image and later
 * positions display a numeric rank. By default getCount caps the list at three rows, and
 * setUseNormalCount(true) lifts the cap so every item in the data appears. The setter does not
 * refresh the list, so the caller must trigger a refresh for a new count to apply.
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.InComeBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class InComeAllAdapter extends QuickAdapter<InComeBean> {
    public InComeAllAdapter(Context context) {
        super(context, R.layout.item_income_history);
    }

    public boolean useNormalCount;

    public void setUseNormalCount(boolean useNormalCount) {
        this.useNormalCount = useNormalCount;
    }

    @Override
    public int getCount() {
        // With the cap on, a list of 2 items reports 2 and a list of 10 reports 3. Because only
        // positions 0 to 2 are shown then, the default rank branch is reached only when the cap is
        // off.
        return useNormalCount ? super.getCount() : (getData().size() <= 3 ? super.getCount() : 3);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, InComeBean item, int position) {
        helper.setText(R.id.tv_name, item.userName)
                .setText(R.id.tv_money, item.amount + "元");

        // Every branch sets the visibility of both the medal and the rank view, because a recycled
        // row keeps whatever state an earlier position left. Dropping one call could leave a medal
        // showing on a numbered row.
        switch (position) {
            case 0:
                helper.setVisible(R.id.tv_level, false);
                helper.setVisible(R.id.iv_level, true);
                helper.setBackgroundRes(R.id.iv_level, R.mipmap.icon_gold_medal_big);
                break;
            case 1:
                helper.setVisible(R.id.iv_level, true);
                helper.setVisible(R.id.tv_level, false);
                helper.setBackgroundRes(R.id.iv_level, R.mipmap.icon_silver_medal_big);
                break;
            case 2:
                helper.setVisible(R.id.iv_level, true);
                helper.setVisible(R.id.tv_level, false);
                helper.setBackgroundRes(R.id.iv_level, R.mipmap.icon_bronze_medal_big);
                break;
            default:
                helper.setVisible(R.id.iv_level, false);
                helper.setVisible(R.id.tv_level, true);
                // Rank is one-based, so position 3 is shown as 4.
                helper.setText(R.id.tv_level, (position + 1) + "");

                break;
        }

    }
}
