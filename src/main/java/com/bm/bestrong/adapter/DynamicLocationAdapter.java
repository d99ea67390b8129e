/*
 * Binds place choices into the same row layout as the gym list, showing location and description.
 * isSelected sets the name's selected state and shows or hides the check icon, so changing the
 * flag and refreshing moves the mark.
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.DynamicLocationBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class DynamicLocationAdapter extends QuickAdapter<DynamicLocationBean> {

    public DynamicLocationAdapter(Context context) {
        super(context, R.layout.item_dynamic_location);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, DynamicLocationBean item, int position) {
        helper.setSelected(R.id.tv_location, item.isSelected);
        helper.setVisible(R.id.iv_select, item.isSelected);
        helper.setText(R.id.tv_location, item.location);
        helper.setText(R.id.tv_desc, item.description);
    }
}
