/*
 * Shows food categories with an image and name, plus a header divider above the fixed positions 0,
 * 4, 8, 11 and 16. A category with no name, or named "全部", is drawn with a built-in icon and
 * rewritten in place.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.FoodClassificationBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class FoodClassificationAdapter extends QuickAdapter<FoodClassificationBean>{

    public FoodClassificationAdapter(Context context) {
        super(context, R.layout.item_food_classification);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, FoodClassificationBean item, int position) {
        if (position ==0 || position == 4 || position == 8 || position == 11 || position == 16) {
            helper.setVisible(R.id.v_header, true);
        } else {
            helper.setVisible(R.id.v_header, false);
        }

        // Any other category loads its image from the public-space URL built from getFoodTypeImg.
        if (item.getFoodTypeName() != null && !"全部".equals(item.getFoodTypeName())) {
            GlideLoadUtil.loadWithDefault(context, (ImageView) helper.getView(R.id.iv_classification_image), ImageUrl.getPublicSpaceCompleteUrl(item.getFoodTypeImg()));
            helper.setText(R.id.tv_classification_name, item.getFoodTypeName());
        } else {
            helper.setImageResource(R.id.iv_classification_image, R.mipmap.icn_buxian);
            helper.setText(R.id.tv_classification_name, "全部");
            // The bean itself is changed: a missing name becomes "全部" and the id becomes -1. Code
            // that reads the item later therefore sees -1 for this entry.
            item.setFoodTypeName("全部");
            item.setFoodTypeId(-1L);
        }


    }
}
