/*
 * Binds course cards with a cover image, name, a level/type/duration line and a join count.
 * Tapping the card opens the course detail screen when the user has access; otherwise it shows a
 * toast.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.course.course.CourseDetailActivity;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class AllCourseAdapter extends QuickAdapter<CourseBean> {


    public AllCourseAdapter(Context context) {
        super(context, R.layout.item_all_course);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CourseBean item, int position) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        GlideLoadUtil.loadWithDefaultPlaceholder(context, ivImage, ImageUrl.getPublicSpaceCompleteUrl(item.getCoverImg()));
        // A null isAttend hides tv_join; only the exact string "1" shows it.
        helper.setVisible(R.id.tv_tag, item.getIsNew())
                .setText(R.id.tv_course_name, item.getCourseName())
                .setText(R.id.tv_course_level, item.getLevelName() + " · " + item.getCourseTypeName() + " · " + item.getCourseTime() + "分钟")
                .setText(R.id.tv_course_join_num, item.getJoinCount() + "人已参加")
                .setVisible(R.id.tv_join, item.getIsAttend() == null ? false : item.getIsAttend().equals("1"));

        // This flag sets the final visibility of tv_tag and tv_join together, showing or hiding
        // both whatever the calls just above set.
        if (item.showJoin_isNew) {
            helper.setVisible(R.id.tv_tag, true).setVisible(R.id.tv_join, true);
        } else {
            helper.setVisible(R.id.tv_tag, false).setVisible(R.id.tv_join, false);
        }

        helper.setOnClickListener(R.id.rl_course_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A hasAuth of zero or less stops with a toast; any positive value starts the
                // detail activity with the course id of the item bound to this row.
                if (item.hasAuth <= 0) {
                    ToastMgr.show("您还没有课程权限，请关注【聚动圈】公众号获取");
                } else {
                    context.startActivity(CourseDetailActivity.getLaunchIntent(context, item.getCourseId()));
                }
            }
        });
    }
}
