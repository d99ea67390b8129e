/*
 * Renders one filter tag as text whose selected state mirrors the bean's isSelected flag, so the
 * layout's selected styling marks chosen tags. SearchRuleAdapter sets the flags before refreshing.
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.SearchRuleTagBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class SearchRuleTagAdapter extends QuickAdapter<SearchRuleTagBean> {

    public SearchRuleTagAdapter(Context context) {
        super(context, R.layout.item_search_rule_tag);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SearchRuleTagBean item, int position) {
        helper.setText(R.id.tv_tag, item.tag);
        helper.getView(R.id.tv_tag).setSelected(item.isSelected);
    }
}
