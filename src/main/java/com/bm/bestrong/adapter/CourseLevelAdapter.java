/*
 * Lists course levels, one row per CourseLevel, showing its level name and detail text in the
 * item_course_level layout.
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CourseLevelBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class CourseLevelAdapter extends QuickAdapter<CourseLevelBean.CourseLevel> {

    public CourseLevelAdapter(Context context) {
        super(context, R.layout.item_course_level);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CourseLevelBean.CourseLevel item, int position) {
        helper.setText(R.id.tv_course_level, item.levelName)
                .setText(R.id.tv_course_level_detail, item.detail);
    }

}
