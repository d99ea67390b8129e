/*
 * Binds each project entry to a row that shows its image resource and its project name, using the
 * one layout passed to the QuickAdapter base.
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.AppointProjectBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class ProjectAdapter extends QuickAdapter<AppointProjectBean> {

    public ProjectAdapter(Context context) {
        super(context, R.layout.item_appointment_project);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, AppointProjectBean item, int position) {
        // imgSrc is passed as a drawable resource id, not a URL, so it must refer to an image
        // bundled with the app.
        helper.setImageResource(R.id.iv, item.imgSrc).setText(R.id.tv, item.project);
    }
}
