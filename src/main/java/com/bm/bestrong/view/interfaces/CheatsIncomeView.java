/*
 * Paged income list whose batches carry a reload flag and an int type besides the items.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.InComeBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface CheatsIncomeView extends BasePaginationView {
    void obtainIncomeList(List<InComeBean> mList, boolean reload, int type);
}
