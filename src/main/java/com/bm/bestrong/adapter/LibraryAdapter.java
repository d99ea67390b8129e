/*
 * Lists sport library entries with name, body part, tag, a viewer count followed by 人已观看, and a
 * circular cover image.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.MotionCoachBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

/**
 * 运动库
 */
public class LibraryAdapter extends QuickAdapter<MotionCoachBean.MotionCoach> {

    public LibraryAdapter(Context context) {
        super(context, R.layout.item_sport_library);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MotionCoachBean.MotionCoach item, int position) {
        // buyNum is concatenated directly, so 12 shows as "12人已观看".
        helper.setText(R.id.tv_name, item.pname)
                .setText(R.id.tv_bodypart_name, item.coachBodypart)
                .setText(R.id.tv_coach_tag, item.coachTag)
                .setText(R.id.tv_buy_num,item.buyNum+"人已观看");
        // The cover is loaded into the avatar view clipped to a circle.
        GlideLoadUtil.loadWithDefaultCircle(context, (ImageView) helper.getView(R.id.iv_avatar), ImageUrl.getPublicSpaceCompleteUrl(item.coverImg));
    }

}
