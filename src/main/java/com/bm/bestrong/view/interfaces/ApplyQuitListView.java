/*
 * Paged list of quit requests for one date id, with a reload flag and a separate null-data
 * callback.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.ApplyQuitAppointBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface ApplyQuitListView extends BasePaginationView {

    long getDateId();

    void obtainApplyList(List<ApplyQuitAppointBean> applyQuitList, boolean reload);

    void obtainDataIsNull();
}
