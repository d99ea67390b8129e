/*
 * Receives a single SearchAllResultBean for the all-results screen.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.SearchAllResultBean;
import com.calmeto.base.BaseView;

public interface ResultAllView extends BaseView {
    void obtainAllResult(SearchAllResultBean searchAllResultBean);
}
