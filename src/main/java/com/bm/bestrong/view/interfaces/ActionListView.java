/*
 * Paged action list contract, with a separate callback for when the result is null.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.ActionDetailBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface ActionListView extends BasePaginationView {

    void obtainDataIsNull();

    /**
     * Each batch comes with a reload flag, the same as the other paged lists here.
     */
    void obtainMotionList(List<ActionDetailBean> mList, boolean reload);
}
