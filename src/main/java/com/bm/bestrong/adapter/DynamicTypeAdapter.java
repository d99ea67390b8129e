/*
 * Binds type choices into rows showing the item's text. isSelect both marks the text view as
 * selected and shows the check icon; this adapter only reads that flag and never changes it.
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.BodyInfoItemBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class DynamicTypeAdapter extends QuickAdapter<BodyInfoItemBean> {

    public DynamicTypeAdapter(Context context) {
        super(context, R.layout.item_dynamic_type);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, BodyInfoItemBean item, int position) {
        helper.setSelected(R.id.tv_type, item.isSelect);
        helper.setVisible(R.id.iv_select, item.isSelect);
        helper.setText(R.id.tv_type, item.text);
    }
}
