package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.ActionCollectBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

/**
 * Paged list of collected actions with a reload flag.
 */
public interface CollectActionView extends BasePaginationView {


    void renderData(List<ActionCollectBean> mList, boolean reload);
}
