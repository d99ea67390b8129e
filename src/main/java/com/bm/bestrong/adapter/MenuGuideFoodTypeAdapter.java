/*
 * Lists food-type strings for the guide page, alternating the text alignment by position.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.bm.bestrong.R;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

/**
 * 指引页面 食物类型布局
 */
public class MenuGuideFoodTypeAdapter extends QuickAdapter<String> {

    public MenuGuideFoodTypeAdapter(Context context) {
        super(context, R.layout.item_menu_guide_food_type);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, String item, int position) {
        // Even positions align right and odd ones left, so position 0 is right-aligned and 1
        // left-aligned; both branches set gravity because recycled rows keep the previous value.
        if (position % 2 == 0) {
            ((TextView) helper.getView(R.id.tv_food_kcl)).setGravity(Gravity.RIGHT);
        } else {
            ((TextView) helper.getView(R.id.tv_food_kcl)).setGravity(Gravity.LEFT);
        }
        helper.setText(R.id.tv_food_kcl, item);
    }
}
