/*
 * Renders joined courses as cards: a cover with rounded top corners, the name, a
 * level-type-duration line and when the course was last trained. Tapping a card either opens
 * CourseDetailActivity for that course id or, when the user lacks access, only shows a toast.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.TimeUtil;
import com.bm.bestrong.view.course.course.CourseDetailActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;
import com.calmeto.views.roundedimageview.RoundedTransformationBuilder;

/**
 * 课程列表
 */

public class JoinedCourseAdapter extends QuickAdapter<CourseBean> {

    @Bind(R.id.iv_image)
    ImageView ivImage;
    @Bind(R.id.tv_last_train_time)
    TextView tvLastTrainTime;
    @Bind(R.id.course_progress)
    ProgressBar courseProgress;
    @Bind(R.id.tv_course_name)
    TextView tvCourseName;
    @Bind(R.id.tv_course_detail)
    TextView tvCourseDetail;
    @Bind(R.id.cardView)
    CardView cardView;

    public JoinedCourseAdapter(Context context) {
        super(context, R.layout.item_joined_course);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final CourseBean item, int position) {
        //cardview配置
        CardView cardView = helper.getView(R.id.cardView);
        // Both values are set on every bind, overriding any layout default; CardView takes them in
        // pixels, not dp.
        cardView.setRadius(8);
        cardView.setCardElevation(10);
        // Rounded top corners and square bottom corners let the image follow the card's top edge;
        // the cover is cropped to fill the view first.
        Glide.with(context)
                .load(ImageUrl.getPublicSpaceCompleteUrl(item.getCoverImg()))
                .centerCrop()
                .transform(
                        new CenterCrop(context),
                        new RoundedTransformationBuilder()
                                .cornerRadiusTopLeftDp(5)
                                .cornerRadiusTopRightDp(5)
                                .cornerRadiusBottomLeftDp(0)
                                .cornerRadiusBottomRightDp(0)
                                .build(context)
                )
                .into(((ImageView) helper.getView(R.id.iv_image)));

        // Three parts are joined by middle dots: level "L1", type "Core" and time 20 give "L1 ·
        // Core · 20分钟".
        helper.setText(R.id.tv_course_name, item.getCourseName())
                .setText(R.id.tv_course_detail, item.getLevelName() + " · " + item.getCourseTypeName() + " · " + item.getCourseTime() + "分钟");
        // A null finish time shows the not-yet-trained text; otherwise the time is formatted with
        // TimeUtil.getAgoDate.
        if (item.lastTrainingFinishTime == null)
            helper.setText(R.id.tv_last_train_time, "您尚未开始训练该课程");
        else
            helper.setText(R.id.tv_last_train_time, "上次训练 " + TimeUtil.getAgoDate(item.lastTrainingFinishTime));

        helper.setOnClickListener(R.id.rl_course_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A hasAuth of zero or below blocks the detail screen; only a positive value
                // launches it.
                if (item.hasAuth <= 0)
                    ToastMgr.show("您还没有权限，请关注【聚动圈】公众号获取");
                else
                    context.startActivity(CourseDetailActivity.getLaunchIntent(context, item.getCourseId()));
            }
        });
    }

}
