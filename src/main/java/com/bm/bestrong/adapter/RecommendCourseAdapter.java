/*
 * Shows recommended courses: a cover from the public image space, the title, a combined level,
 * body part and duration line, and a join count. The tag and join widgets stay hidden. Tapping the
 * row opens the course detail screen for that course.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.course.course.CourseDetailActivity;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class RecommendCourseAdapter extends QuickAdapter<HomePageDataBean.CoursesBean> {

    public RecommendCourseAdapter(Context context) {
        super(context, R.layout.item_all_course);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final HomePageDataBean.CoursesBean item, int position) {
        GlideLoadUtil.loadWithDefaultPlaceholder(context, (ImageView) helper.getView(R.id.iv_image), ImageUrl.getPublicSpaceCompleteUrl(item.getCoverImg()));

        // The tag label is not shown for these rows, so it is hidden on every bind, including when
        // a recycled view is reused.
        helper.setVisible(R.id.tv_tag, false);

        helper.setText(R.id.tv_course_name, item.getTitle());
        // Values are joined with " · ". For example, level "A", part "B" and time 30 give "A · B ·
        // 30分钟".
        helper.setText(R.id.tv_course_level, item.getCourseLevel() + " · " + item.getBodyPart() + " · " + item.getCourseTime() + "分钟");
        helper.setText(R.id.tv_course_join_num, item.getJoinCount() + "人已参加");
        helper.setVisible(R.id.tv_join, false);

        helper.setOnClickListener(R.id.rl_course_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is final, so the listener opens the course that was bound to this row when
                // the listener was set.
                context.startActivity(CourseDetailActivity.getLaunchIntent(context, item.getCourseId()));
            }
        });
    }
}
