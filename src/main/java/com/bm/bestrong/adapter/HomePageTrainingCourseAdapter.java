/*
 * Binds each course from the home page data to a row of the training-course item layout. The title
 * and join count are written as text, and the cover image is loaded into the row's image view with
 * rounded corners.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class HomePageTrainingCourseAdapter extends QuickAdapter<HomePageDataBean.CoursesBean> {
    public HomePageTrainingCourseAdapter(Context context) {
        super(context, R.layout.item_training_course_introduce);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, HomePageDataBean.CoursesBean item, int position) {
        helper.setText(R.id.tv_course_name,item.getTitle());
        helper.setText(R.id.tv_course_join_num,item.getJoinCount()+"人已参加");
        // The stored cover value is passed through ImageUrl to build a complete address before
        // loading. The trailing 5 is handed to the corner-rounding loader along with the view.
        GlideLoadUtil.loadWithDefaultWithCorner(context,(ImageView) helper.getView(R.id.iv_cover),
                ImageUrl.getPublicSpaceCompleteUrl(item.getCoverImg()),5);


    }
}
