/*
 * View contract receiving AddProjectBean items to render and reporting a sport flag through
 * isSport.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.AddProjectBean;
import com.calmeto.base.BaseView;

import java.util.List;

public interface HealthItemsView extends BaseView {
    void renderItems(List<AddProjectBean> list);
    boolean isSport();
}
