package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.IntegralDetailBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

/**
 * 积分明细
 */
public interface IntegralDetailView extends BasePaginationView {
    /**
     * The int type picks which detail list is loaded; note that reload comes first in
     * renderList.
     */
    int getType();

    void renderList(boolean reload, List<IntegralDetailBean> list);
}
