/*
 * Callbacks for the training home screen. Banners, course types, NewToLearnBean push items and
 * CourseBean courses each arrive as a separate list, none with a refresh flag, although the base
 * is BasePaginationView. obtainNoJoinCourse is a no-argument callback apart from obtainCourseList.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CourseBannerBean;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.module.bean.CourseTypeBean;
import com.bm.bestrong.module.bean.NewToLearnBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface TrainView extends BasePaginationView {
    void obtainBannerList(List<CourseBannerBean> courseBannerBeanList);
    void obtainCourseTypeList(List<CourseTypeBean> courseTypeBeanList);

    void obtainNoJoinCourse();
    void obtainPushList(List<NewToLearnBean> newToLearnBeanList);
    void obtainCourseList(List<CourseBean> courseBeanList);
}
