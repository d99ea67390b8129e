/*
 * Fills a course row from a NewToLearnBean.ListBean with cover image, title, join count and a
 * level-plus-duration line, and hides the tag and join views of the item_all_course layout.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.NewToLearnBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

/**
 * 简介页课程适配器
 */
public class IntroduceCourseAdapter extends QuickAdapter<NewToLearnBean.ListBean> {

    public IntroduceCourseAdapter(Context context) {
        super(context, R.layout.item_all_course);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, NewToLearnBean.ListBean item, int position) {
        GlideLoadUtil.loadWithDefaultPlaceholder(context, (ImageView) helper.getView(R.id.iv_image), ImageUrl.getPublicSpaceCompleteUrl(item.getCoverImg()));
        //tag
        helper.setVisible(R.id.tv_tag, false);

        // Level and time are joined by a middle dot: level "L2" and time 15 give "L2 · 15分钟".
        helper.setText(R.id.tv_course_name, item.getTitle())
                .setText(R.id.tv_course_join_num, item.getJoinCount() + "人已参加")
                .setText(R.id.tv_course_level, item.getCourseLevel() + " · " + item.getCourseTime() + "分钟");

        helper.setVisible(R.id.tv_join,false);
    }
}
