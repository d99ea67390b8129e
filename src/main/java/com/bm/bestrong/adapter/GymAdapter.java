/*
 * Lists Gym entries with name and address, and splits the list into two labelled sections with a
 * header text view.
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Gym;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class GymAdapter extends QuickAdapter<Gym> {
    public GymAdapter(Context context) {
        super(context, R.layout.i_gym);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Gym item, int position) {
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_address, item.address)
                .setVisible(R.id.tv_head, position == 0 || position == 1)
                .setText(R.id.tv_head,position == 0 ? "默认地址" : "其他地址");
    }
}
