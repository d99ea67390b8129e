/*
 * View contract receiving a HomePageDataBean, a NewHomePageDataBean and a course type list, plus
 * follow and unfollow results keyed by list position. Each kind of data arrives through its own
 * callback.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CourseTypeBean;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.module.bean.NewHomePageDataBean;
import com.calmeto.base.BaseView;

import java.util.List;

public interface HomePageView extends BaseView {
    void followSuccess(int position);

    void unFollowSuccess(int position);

    void obtainHomepageData(HomePageDataBean homePageDataBean);

    void obtainNewHomepageData(NewHomePageDataBean newHomePageDataBean);

    void obtainCourseTypeList(List<CourseTypeBean> list);
}
