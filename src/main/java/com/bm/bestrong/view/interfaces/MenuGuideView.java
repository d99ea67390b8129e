/*
 * View contract receiving a ConfigCbPlanBean as its menu data.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.ConfigCbPlanBean;
import com.calmeto.base.BaseView;

public interface MenuGuideView  extends BaseView {
    void obtainMenuData(ConfigCbPlanBean configCbPlanBean);
}
