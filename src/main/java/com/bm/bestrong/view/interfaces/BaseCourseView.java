package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CourseBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

/**
 * Paged course list. A reload flag goes with each batch.
 */
public interface BaseCourseView extends BasePaginationView {
    void obtainCourseList(List<CourseBean> mList, boolean reload);
}
