/*
 * View contract receiving course detail, an StsTokenBean and a CourseLevelBean, plus success
 * signals after attending or abandoning a course.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.module.bean.CourseLevelBean;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.calmeto.base.BaseView;

public interface CourseDetailView extends BaseView {
    void obtainCourseDetail(CourseBean courseBean);

    void attendCourseSuccess();

    void abandonCourseSuccess();

    void obtainStsToken(StsTokenBean bean);

    void obtainCourseLevelList(CourseLevelBean bean);
}
