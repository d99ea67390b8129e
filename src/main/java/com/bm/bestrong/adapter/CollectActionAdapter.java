/*
 * Binds each collected movement into a row of the item_action_collect layout: the cover path is
 * expanded to a full URL and loaded with a placeholder image.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.ActionCollectBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class CollectActionAdapter extends QuickAdapter<ActionCollectBean> {

    public CollectActionAdapter(Context context) {
        super(context, R.layout.item_action_collect);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ActionCollectBean item, int position) {
        GlideLoadUtil.loadWithDefaultPlaceholder(context, (ImageView) helper.getView(R.id.iv_image),
                ImageUrl.getPublicSpaceCompleteUrl(item.motionCoverImg));

        // The second line joins level and method with a middle dot; for level "Beginner" and
        // method "Squat" it reads "Beginner · Squat".
        helper.setText(R.id.tv_name, item.motionName)
                .setText(R.id.tv_level, item.levelName + " · " + item.methodName);

    }

}
