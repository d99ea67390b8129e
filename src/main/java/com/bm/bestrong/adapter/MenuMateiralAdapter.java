/*
 * Lists a menu's ingredients as rows of name and amount, with alternating row backgrounds.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.MenuDetailBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class MenuMateiralAdapter extends QuickAdapter<MenuDetailBean> {
    public MenuMateiralAdapter(Context context) {
        super(context, R.layout.item_menu_material);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MenuDetailBean item, int position) {
        RelativeLayout rl_all = helper.getView(R.id.rl_all);

        // Even positions get white and odd positions light grey, so rows 0, 1 and 2 show white,
        // grey and white. Each branch sets its own background, so no row keeps an earlier colour.
        if (position % 2 == 0) {
            rl_all.setBackgroundResource(R.color.white);
        } else {
            rl_all.setBackgroundColor(Color.parseColor("#f2f2f2"));
        }

        // A null amount becomes an empty string and the count view is then hidden, so only
        // ingredients that have an amount display one.
        String count = item.getIngredientsNumber() == null ? "" : item.getIngredientsNumber() + "";
        helper.setText(R.id.tv_content, item.getIngredientsName())
                .setText(R.id.tv_count, count)
        .setVisible(R.id.tv_count,!TextUtils.isEmpty(count));
    }


}
