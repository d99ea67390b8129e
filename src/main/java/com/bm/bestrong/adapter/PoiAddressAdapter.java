/*
 * Lists address results as rows showing a name and a detail line, and remembers one chosen row by
 * its position. Tapping a row stores that position and redraws the list, so only that row shows
 * the check icon. Replacing the data resets the choice. getSelected returns the chosen Address, or
 * null when nothing is picked.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Address;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

import java.util.List;

public class PoiAddressAdapter extends QuickAdapter<Address> {


    /**
     * Position of the chosen row in the current data, or -1 when none. It indexes the list
     * directly, so replaceAll must reset it.
     */
    private int selected = -1;

    public PoiAddressAdapter(Context context) {
        super(context, R.layout.item_poi_address);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Address item, int position) {
        helper.setText(R.id.tv_address, item.name)
                .setVisible(R.id.iv_select, selected == position)
                .setText(R.id.tv_address_detail, item.address)
                .setTag(R.id.parent, position)
                .setOnClickListener(R.id.parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag holds the position set during this bind, so a recycled row view
                        // always reports the item it currently shows.
                        selected = (int) v.getTag();
                        notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void replaceAll(List<Address> elem) {
        selected = -1;
        super.replaceAll(elem);
    }

    public Address getSelected() {
        if (selected < 0) {
            return null;
        }
        return getItem(selected);
    }
}
