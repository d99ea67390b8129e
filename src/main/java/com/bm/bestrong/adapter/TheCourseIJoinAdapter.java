/*
 * Fills each row of the joined-courses list from a CourseBean with a cover image, the course name,
 * a level-and-duration line, and how long ago the last training finished.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.TimeUtil;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

/**
 * <pre>
 * desc   : 我参与的课程适配器
 * </pre>
 */
public class TheCourseIJoinAdapter extends QuickAdapter<CourseBean> {

    public TheCourseIJoinAdapter(Context context) {
        super(context, R.layout.item_the_course_i_join);
    }

    @Override
    protected void convert(final BaseAdapterHelper helper, CourseBean item, final int position) {
        GlideLoadUtil.loadWithDefaultPlaceholder(context, (ImageView) helper.getView(R.id.iv_image), ImageUrl.getPublicSpaceCompleteUrl(item.getImage()));
        // The second line joins the level name and the minutes, so a course time of 30 reads
        // "<level> · 30分钟".
        helper.setText(R.id.tv_course_title, item.getCourseName())
                .setText(R.id.tv_course_time, item.getLevelName() + " · " + item.getCourseTime() + "分钟");
        // A null finish time means no session has happened yet and is shown as "上次训练 尚未开始".
        // Otherwise TimeUtil.getAgoDate renders the elapsed time after the "上次训练 " prefix.
        if (item.lastTrainingFinishTime == null) {
            helper.setText(R.id.tv_last_train_time, "上次训练 尚未开始");
        } else {
            helper.setText(R.id.tv_last_train_time, "上次训练 " + TimeUtil.getAgoDate(item.lastTrainingFinishTime));
        }
    }
}
