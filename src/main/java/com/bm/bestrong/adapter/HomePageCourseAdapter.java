/*
 * Binds home page courses to cards showing a cover, a title and a join count. A tap is passed to
 * an optional listener as the row position instead of being handled here.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.recycler.RecyclerAdapter;

public class HomePageCourseAdapter extends RecyclerAdapter<HomePageDataBean.CoursesBean> {

    public HomePageCourseAdapter(Context context) {
        super(context, R.layout.item_home_page_course);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, HomePageDataBean.CoursesBean item, final int position) {
        // The cover path is turned into a complete public-space URL, and the default placeholder
        // shows while it loads.
        GlideLoadUtil.loadWithDefaultPlaceholder(context, (ImageView) helper.getView(R.id.iv_cover),
                ImageUrl.getPublicSpaceCompleteUrl(item.getCoverImg()));
        helper.setText(R.id.tv_course_name, item.getTitle())
                .setText(R.id.tv_join_count, item.getJoinCount() + "人已参加");
        helper.setOnClickListener(R.id.ll_course_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position is the one from this bind. Without a registered listener
                // the tap does nothing.
                if (courseClickListener != null) {
                    courseClickListener.OnCourseClicked(position);
                }
            }
        });
    }

    /**
     * Set through setOnCourseClickListener. It may stay null, and the click handler checks for
     * that.
     */
    private OnCourseClickListener courseClickListener;

    public void setOnCourseClickListener(OnCourseClickListener listener) {
        this.courseClickListener = listener;
    }

    public interface OnCourseClickListener {
        void OnCourseClicked(int postion);
    }
}
