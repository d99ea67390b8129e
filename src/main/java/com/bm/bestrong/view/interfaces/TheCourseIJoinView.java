/*
 * Paged CourseBean list of joined courses, with an isRefresh flag separating a reload from a
 * further page.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CourseBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface TheCourseIJoinView extends BasePaginationView {
    void obtainCourseList(List<CourseBean> courseBeanList, boolean isRefresh);
}
