/*
 * Paged CourseBean search results, with a separate no-data callback and an isRefresh flag on each
 * delivered list.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CourseBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface ResultCourseView extends BasePaginationView {
    void obtainDataIsNull();
    void obtainCourseList(List<CourseBean> courseBeanList, boolean isRefresh);
}
