/*
 * Binds each LikedBean to a row showing its avatar cropped to a circle, falling back to a default
 * image through GlideLoadUtil, plus its nickname and a coach badge.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.LikedBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class CircleLikeListAdapter extends QuickAdapter<LikedBean> {
    public CircleLikeListAdapter(Context context) {
        super(context, R.layout.item_circle_like);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final LikedBean item, final int position) {
        GlideLoadUtil.loadWithDefaultCircle(context, (ImageView) helper.getView(R.id.iv_head), ImageUrl.getPublicSpaceCompleteUrl(item.getAvatar()));
        helper.setText(R.id.tv_name, item.getNickName());
        // Only the exact string "1" shows the badge. getIsCoach must not return null here, because
        // equals is called on its result.
        helper.setVisible(R.id.iv_is_coach, item.getIsCoach().equals("1"));
    }

}
