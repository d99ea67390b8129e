/*
 * Paged TrainingListBean list, with an isRefresh flag that marks a reload versus an appended page.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.TrainingListBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface TrainingListView extends BasePaginationView {
    void obtainStartTrainList(List<TrainingListBean> trainingListBeanList, boolean isRefresh);
}
