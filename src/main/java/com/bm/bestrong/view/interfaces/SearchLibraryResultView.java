package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.ActionDetailBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface SearchLibraryResultView extends BasePaginationView {
    void obtainDataIsNull();

    /**
     * Argument order differs from the sibling views: list first, then reload, isAllLibrarySearch
     * and clickMotionName.
     */
    void obtainMotionList(List<ActionDetailBean> motionList, boolean reload, boolean isAllLibrarySearch, String clickMotionName);
}
