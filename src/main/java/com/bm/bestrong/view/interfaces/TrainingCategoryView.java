/*
 * Single callback that delivers a list of TrainingCategoryBean items, with no paging flag.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.TrainingCategoryBean;
import com.calmeto.base.BaseView;

import java.util.List;

public interface TrainingCategoryView extends BaseView {
    void obtainCategoryData(List<TrainingCategoryBean> trainingCategoryBeanList);
}
