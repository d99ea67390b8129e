/*
 * Binds GemSearchBean items to item_gem_seacher rows, filling in each entry's distance, name and
 * address.
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.GemSearchBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class GemSearchAdapter extends QuickAdapter<GemSearchBean> {

    public GemSearchAdapter(Context context) {
        super(context, R.layout.item_gem_seacher);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, GemSearchBean item, int position) {
        // Each setText returns the helper, so all three fields are written in one chain on the
        // same recycled row.
        helper.setText(R.id.tv_distance,item.distance)
                .setText(R.id.tv_gem_name,item.name)
                .setText(R.id.tv_gem_address,item.address);
    }
}
