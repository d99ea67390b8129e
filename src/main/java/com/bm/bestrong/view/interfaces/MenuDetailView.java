/*
 * View contract receiving one MenuDetailBean to show.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.MenuDetailBean;
import com.calmeto.base.BaseView;

public interface MenuDetailView extends BaseView {
    void obtainDetail(MenuDetailBean menuDetailBean);
}
