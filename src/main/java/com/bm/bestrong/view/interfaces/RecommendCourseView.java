/*
 * Paginated view that receives HomePageDataBean.CoursesBean lists, with an isRefresh flag marking
 * a reload rather than a further page.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.HomePageDataBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface RecommendCourseView extends BasePaginationView {
    void obtainCourseList(List<HomePageDataBean.CoursesBean> dataBean, boolean isRefresh);
}
