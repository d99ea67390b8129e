/*
 * Binds a day's training records into cells showing the motion's cover image, completed into a
 * public-space URL and loaded with the default placeholder, together with the motion name.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CalendarTrainDayBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class CalendarTrainProjectAdapter extends QuickAdapter<CalendarTrainDayBean.TrainRecondBean> {

    public CalendarTrainProjectAdapter(Context context) {
        super(context, R.layout.item_calendar_train_project);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CalendarTrainDayBean.TrainRecondBean item, int position) {
        GlideLoadUtil.loadWithDefaultPlaceholder(context, (ImageView) helper.getView(R.id.iv_image),
                ImageUrl.getPublicSpaceCompleteUrl(item.coverImg));
        // Only coverImg and motionName are read, so other fields of the record have no effect on
        // the cell.
        helper.setText(R.id.tv_name, item.motionName);
    }
}
