/*
 * View contract receiving a list of FoodBean items, or a separate signal when the data is empty.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.FoodBean;
import com.calmeto.base.BaseView;

import java.util.List;

public interface FoodClassificationDetailView extends BaseView {
    void obtainFoodList(List<FoodBean> list);

    void obtainDataIsEmpty();
}
