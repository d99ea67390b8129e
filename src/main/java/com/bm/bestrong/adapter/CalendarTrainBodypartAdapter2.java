/*
 * Binds TrainRecond items into the same layout as CalendarTrainBodypartAdapter, but with the body
 * part followed by a colon and the motion name shown beside it, for the list rows nested by
 * CalendarTrainProjectTimeActionAdapter2.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CalendarTrainWeekBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class CalendarTrainBodypartAdapter2 extends QuickAdapter<CalendarTrainWeekBean.TrainRecond> {

    public CalendarTrainBodypartAdapter2(Context context) {
        super(context, R.layout.item_calendar_train_bodypart);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CalendarTrainWeekBean.TrainRecond item, int position) {
        GlideLoadUtil.loadWithDefaultCircle(context, (ImageView) helper.getView(R.id.iv_bodypart_icon),
                ImageUrl.getPublicSpaceCompleteUrl(item.icon));
        // tv_action_name is made visible on every bind because the layout is shared with
        // CalendarTrainBodypartAdapter, which never sets it; a part "Chest" reads "Chest:" beside
        // its motion name.
        helper.setText(R.id.tv_bodypart_name, item.bodypart + ":")
                .setVisible(R.id.tv_action_name, true)
                .setText(R.id.tv_action_name, item.motionName);
    }
}
