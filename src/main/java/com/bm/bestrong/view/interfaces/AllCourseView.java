/*
 * Takes the course search keys as one CourseSearchKeyBean.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CourseSearchKeyBean;
import com.calmeto.base.BaseView;

public interface AllCourseView extends BaseView {

    void obtainSearchKeys(CourseSearchKeyBean bean);
}
