/*
 * Binds each recommended-pairing entry of a plan detail into a list row: the cover image is loaded
 * through the shared image helper, the energy value gets a unit suffix, and the dish name is
 * shown.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.ConfigCbPlanBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class MenuGuideRecommendedCollocationAdapter extends QuickAdapter<ConfigCbPlanBean.ConfigCbPlanDetailListBean.RelListBean> {

    public MenuGuideRecommendedCollocationAdapter(Context context) {
        super(context, R.layout.item_recommend_collection);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ConfigCbPlanBean.ConfigCbPlanDetailListBean.RelListBean item, int position) {

        // The cover path is passed unchanged, while the other menu adapters in this package first
        // expand it with ImageUrl.getPublicSpaceCompleteUrl.
        GlideLoadUtil.loadWithDefault(context, (ImageView) helper.getView(R.id.iv_img), item.getCoverImg());
        helper.setText(R.id.tv_food_kcl, item.getEnergy() + "Kcl");
        helper.setText(R.id.tv_food_name, item.getCookname());

    }
}
