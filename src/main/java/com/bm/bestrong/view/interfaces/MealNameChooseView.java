/*
 * View contract receiving the list of FoodRecondTypeBean meal types to choose from.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.FoodRecondTypeBean;
import com.calmeto.base.BaseView;

import java.util.List;

public interface MealNameChooseView extends BaseView {
    void obtainFoodRecondType(List<FoodRecondTypeBean> list);
}
