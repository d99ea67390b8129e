/*
 * Binds gym choices into the shared location row layout, showing the gym name and location text.
 * The item's isSelected flag drives both the selected state of the name and the visibility of the
 * check icon.
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.GymBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class DynamicGymAdapter extends QuickAdapter<GymBean> {

    public DynamicGymAdapter(Context context) {
        super(context, R.layout.item_dynamic_location);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, GymBean item, int position) {
        helper.setSelected(R.id.tv_location, item.isSelected);
        helper.setVisible(R.id.iv_select, item.isSelected);
        helper.setText(R.id.tv_location, item.getGymName());
        helper.setText(R.id.tv_desc, item.getLocation());
    }
}
