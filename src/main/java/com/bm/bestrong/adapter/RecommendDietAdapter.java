/*
 * Fills diet recommendation rows with a cover from the public image space, the dish name and a
 * combined energy and cooking-time label. Rows get no click handling here.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.MenuTypeBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class RecommendDietAdapter extends QuickAdapter<MenuTypeBean> {


    public RecommendDietAdapter(Context context) {
        super(context, R.layout.item_recommend_diet);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MenuTypeBean item, int position) {
        GlideLoadUtil.loadWithDefault(context, (ImageView) helper.getView(R.id.iv_image), ImageUrl.getPublicSpaceCompleteUrl(item.getCoverImg()));
        helper.setText(R.id.tv_name, item.getCookname());
        // For example, energy 250 and cook time 20 give "250Kcl . 20Min".
        helper.setText(R.id.tv_kal_time, item.getEnergy() + "Kcl . " + item.getCooktime() + "Min");
    }
}
