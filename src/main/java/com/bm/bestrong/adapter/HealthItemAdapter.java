/*
 * Lists AddProjectBean items as i_health_item rows with a name, a status text and a background
 * image. A constructor flag picks whether the name comes from the sport type or the health type.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.AddProjectBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class HealthItemAdapter extends QuickAdapter<AddProjectBean> {

    /**
     * Fixed at construction and applied to every row: true shows getSportType(), false shows
     * getHealthType().
     */
    private boolean isSport;

    public HealthItemAdapter(Context context, boolean isSport) {
        super(context, R.layout.i_health_item);
        this.isSport = isSport;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, AddProjectBean item, int position) {
        helper.setText(R.id.tv_name, isSport? item.getSportType() : item.getHealthType())
                .setText(R.id.tv_status, item.formatStatus());
        // The image path is resolved through ImageUrl.getPrivate, not the public-space URL the
        // home page adapters use, and the default placeholder shows while it loads.
        GlideLoadUtil.loadWithDefaultPlaceholder(context, (ImageView) helper.getView(R.id.iv_back_p),
                ImageUrl.getPrivate(item.img));
    }
}
