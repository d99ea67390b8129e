/*
 * Single callback that hands the view a TrainingProgramBean list, with no paging.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.TrainingProgramBean;
import com.calmeto.base.BaseView;

import java.util.List;

public interface TrainingProgramView extends BaseView {
    void obtainProgramData(List<TrainingProgramBean> trainingProgramBeanList);
}
