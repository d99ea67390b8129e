/*
 * View contract receiving one day's food record bean, and a signal once an update succeeds.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.OneDayFoodRecondBean;
import com.calmeto.base.BaseView;

public interface DietRecordView extends BaseView {
    void obtainFoodRecond(OneDayFoodRecondBean oneDayFoodRecondBean);

    void obtainUpdateSuccess();
}
