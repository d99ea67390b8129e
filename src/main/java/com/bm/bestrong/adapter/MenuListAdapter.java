/*
 * Binds each menu entry into a list row showing cooking time in minutes, energy in kcal, name,
 * description and a like count. The cover image is loaded after ImageUrl expands its path to a
 * full address.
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

/**
 * menu list adapter
 */
public class MenuListAdapter extends QuickAdapter<MenuTypeBean> {

    public MenuListAdapter(Context context) {
        super(context, R.layout.item_menu_list);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MenuTypeBean item, int position) {
        helper.setText(R.id.tv_time, item.getCooktime() + "min")
                .setText(R.id.tv_cal, item.getEnergy() + "Kcal")
                .setText(R.id.tv_title, item.getCookname())
                .setText(R.id.tv_content, item.getDescription())
                .setText(R.id.tv_likes, item.getThumbCount() + "人赞过");
        GlideLoadUtil.loadWithDefaultPlaceholder(context, (ImageView) helper.getView(R.id.iv_img), ImageUrl.getPublicSpaceCompleteUrl(item.getCoverImg()));
    }
}
