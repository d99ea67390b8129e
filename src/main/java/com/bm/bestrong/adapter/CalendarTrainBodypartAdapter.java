/*
 * Binds trained body parts into cells, each with a round icon loaded from the item's icon path and
 * the body-part name.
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

public class CalendarTrainBodypartAdapter extends QuickAdapter<CalendarTrainWeekBean.TrainRecond> {

    public CalendarTrainBodypartAdapter(Context context) {
        super(context, R.layout.item_calendar_train_bodypart);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CalendarTrainWeekBean.TrainRecond item, int position) {
        GlideLoadUtil.loadWithDefaultCircle(context, (ImageView) helper.getView(R.id.iv_bodypart_icon),
                ImageUrl.getPublicSpaceCompleteUrl(item.icon));
        // The name is shown bare here; CalendarTrainBodypartAdapter2 binds the same layout with a
        // colon and the motion name.
        helper.setText(R.id.tv_bodypart_name, item.bodypart);
    }
}
