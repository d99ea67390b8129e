/*
 * Binds course entries of NewToLearnBean to the item_new_to_learn layout in a RecyclerView. Each
 * row loads its cover image through Glide with the default placeholder and shows the title, join
 * count, level and duration in minutes. Taps on the row root are forwarded as the bound adapter
 * position to an optional OnCourseClickListener, which can be set or replaced at any time because
 * it is read only when a tap happens.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.NewToLearnBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.recycler.RecyclerAdapter;

public class NewToLearnAdapter extends RecyclerAdapter<NewToLearnBean.ListBean> {


    public NewToLearnAdapter(Context context) {
        super(context, R.layout.item_new_to_learn);
    }


    @Override
    protected void convert(BaseAdapterHelper helper, NewToLearnBean.ListBean item, final int position) {

        GlideLoadUtil.loadWithDefaultPlaceholder(context,
                (ImageView) helper.getView(R.id.iv_image),
                ImageUrl.getPublicSpaceCompleteUrl(item.getCoverImg()));

        helper.setText(R.id.tv_course_name, item.getTitle())
                .setText(R.id.tv_course_join_num, item.getJoinCount() + "人已参加")
                .setText(R.id.tv_course_class, item.getCourseLevel() + " · ")
                .setText(R.id.tv_course_time, item.getCourseTime() + "分钟");

        helper.setOnClickListener(R.id.rl_course_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (courseClickListener != null) {
                    courseClickListener.OnCourseClicked(position);
                }
            }
        });
    }

    /**
     * Stays null until setOnCourseClickListener is called.
     */
    private OnCourseClickListener courseClickListener;

    public void setOnCourseClickListener(OnCourseClickListener courseClickListener) {
        this.courseClickListener = courseClickListener;
    }

    public interface OnCourseClickListener {
        void OnCourseClicked(int position);
    }
}
