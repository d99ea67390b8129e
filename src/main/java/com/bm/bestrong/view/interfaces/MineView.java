/*
 * View contract receiving one day's train info bean, a food record list, and a flag that shows or
 * hides a bubble.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.OneDayTrainInfoBean;
import com.calmeto.base.BaseView;

import java.util.List;

public interface MineView extends BaseView {
    void obtainTrainInfo(OneDayTrainInfoBean oneDayTrainInfoBean);

    void showBubble(boolean is);

    void obtainDietList(List<OneDayTrainInfoBean.FoodRecondBean> list);
}
