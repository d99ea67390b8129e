/*
 * Lists the videos of a course's movements, grouped under their movement title. A title header is
 * shown on the first row and wherever the title differs from the row before, so videos of one
 * movement must be adjacent. Each row also shows a cover image, the video title, a play count and
 * rest values.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class CourseActionsAdapter extends QuickAdapter<CourseBean.CourseMotionBean.CourseMotionVideoBean> {

    public CourseActionsAdapter(Context context) {
        super(context, R.layout.item_course_action);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CourseBean.CourseMotionBean.CourseMotionVideoBean item, int position) {
        if (position == 0) {
            helper.setVisible(R.id.tv_action_parent_name, true);
            helper.setText(R.id.tv_action_parent_name, item.getTitle());
        } else {
            // TextUtils.equals also accepts null titles; titles A, A, B put headers on rows 0 and
            // 2 only.
            if (!TextUtils.equals(item.getTitle(), getData().get(position - 1).getTitle())) {
                helper.setVisible(R.id.tv_action_parent_name, true);
                helper.setText(R.id.tv_action_parent_name, item.getTitle());
            } else {
                helper.setVisible(R.id.tv_action_parent_name, false);
            }
        }

        GlideLoadUtil.loadWithDefaultPlaceholder(context, (ImageView) helper.getView(R.id.iv_cover), ImageUrl.getPublicSpaceCompleteUrl(item.getCoverImg()));
        helper.setText(R.id.tv_action_name, item.getVideoTitle());
        // Play count, rest and rest interval are shown with the unit suffixes appended to the raw
        // numbers.
        helper.setText(R.id.tv_times, item.getPlayCount() + "次");
        helper.setText(R.id.tv_rest_time, item.getRest() + "''");
        helper.setText(R.id.tv_rest_interval, "休息间隔" + item.getRestInterval() + "'");
    }
}
