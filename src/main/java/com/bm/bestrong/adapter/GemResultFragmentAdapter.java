/*
 * Binds GemSearchBean items to item_gem_result rows in a QuickAdapter list; each row shows only
 * the item's name.
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.GemSearchBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class GemResultFragmentAdapter extends QuickAdapter<GemSearchBean> {

    public GemResultFragmentAdapter(Context context) {
        super(context, R.layout.item_gem_result);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, GemSearchBean item, int position) {
        // Only the name is bound here, so distance and address never appear in this row.
        helper.setText(R.id.tv_name,item.name);
    }
}
