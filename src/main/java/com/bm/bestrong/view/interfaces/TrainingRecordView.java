/*
 * Single callback that gives the view one OneDayTrainInfoBean to display.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.OneDayTrainInfoBean;
import com.calmeto.base.BaseView;

public interface TrainingRecordView extends BaseView {
    void obtainTrainInfo(OneDayTrainInfoBean oneDayTrainInfoBean);
}
