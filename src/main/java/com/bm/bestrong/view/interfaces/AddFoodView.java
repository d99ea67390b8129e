/*
 * Takes food classification lists, with a separate callback for when the result is empty.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.FoodClassificationBean;
import com.calmeto.base.BaseView;

import java.util.List;

public interface AddFoodView extends BaseView {

    void obtainDataIsEmpty();

    void obtainFoodClassification(List<FoodClassificationBean> classification);
}
