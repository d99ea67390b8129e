/*
 * Shows each string of the list as a tag in an item_global_seach_tag row, using the string itself
 * as the tag text.
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class GlobalSearchTagAdapter extends QuickAdapter<String> {

    public GlobalSearchTagAdapter(Context context) {
        super(context, R.layout.item_global_seach_tag);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, String item, int position) {
        helper.setText(R.id.tv_tag,item);
    }
}
