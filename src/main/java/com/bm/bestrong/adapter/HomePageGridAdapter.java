/*
 * Fills a home page category grid from ResourceBean items. Each cell shows a local drawable chosen
 * by resourceId and a label taken from str.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.ResourceBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class HomePageGridAdapter extends QuickAdapter<ResourceBean> {

    public HomePageGridAdapter(Context context) {
        super(context, R.layout.item_homepage_classification);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ResourceBean item, int position) {
        // resourceId is a local resource loaded through the Glide helper, not a URL, so no
        // ImageUrl conversion is applied.
        GlideLoadUtil.loadWithLocalRes(context, (ImageView) helper.getView(R.id.iv_image), item.resourceId);
        helper.setText(R.id.tv_classification, item.str);
    }
}
