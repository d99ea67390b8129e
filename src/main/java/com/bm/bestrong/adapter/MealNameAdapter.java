/*
 * Shows meal-type filter options with an image, the type name and a checked or unchecked marker
 * driven by the bean's selected flag.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.FoodRecondTypeBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

/**
 * 饮食单的筛选
 */
public class MealNameAdapter extends QuickAdapter<FoodRecondTypeBean> {

    public MealNameAdapter(Context context) {
        super(context, R.layout.item_training_category);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final FoodRecondTypeBean item, int position) {
        GlideLoadUtil.loadWithDefault(context, (ImageView) helper.getView(R.id.iv_image), ImageUrl.getPublicSpaceCompleteUrl(item.getFoodRecondTypeImg()));
        // The marker is set as a background resource on each bind to match isSelected, so a change
        // in selection shows only after the row is rebound.
        helper.setText(R.id.tv_action_name, item.getFoodRecondTypeName())
                .setBackgroundRes(R.id.iv_isSelect, item.isSelected() ? R.mipmap.icon_train_category_choose : R.mipmap.icon_train_category_choose_none);
    }
}
