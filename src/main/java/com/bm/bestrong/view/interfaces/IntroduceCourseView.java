/*
 * View contract receiving the pushed list of NewToLearnBean.ListBean entries to display.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.NewToLearnBean;
import com.calmeto.base.BaseView;

import java.util.List;

public interface IntroduceCourseView  extends BaseView{
    void obtainPushList(List<NewToLearnBean.ListBean> listBeanList);
}
