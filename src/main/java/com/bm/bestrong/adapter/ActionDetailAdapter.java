/*
 * Binds each action item to a list row: the cover image, loaded from a public-space URL built from
 * the item's cover path, goes into iv_image, and the action name and a level-and-method line fill
 * the two text views.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.ActionDetailBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class ActionDetailAdapter extends QuickAdapter<ActionDetailBean> {

    public ActionDetailAdapter(Context context) {
        super(context, R.layout.item_action_detail);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ActionDetailBean item, int position) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        GlideLoadUtil.loadWithDefaultPlaceholder(context, ivImage, ImageUrl.getPublicSpaceCompleteUrl(item.getCoverImg()));
        // Level and method share one text view joined by a middle dot, e.g. levelName "A" and
        // methodName "B" give "A · B".
        helper.setText(R.id.tv_name, item.getMotionName())
                .setText(R.id.tv_level, item.getLevelName() + " · " + item.getMethodName());
    }
}
