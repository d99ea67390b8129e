package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.HomePageDataBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface DietView extends BasePaginationView {
    /**
     * reload separates replacing the list from appending a page, and collect callbacks take a
     * position.
     */
    void obtainNewsList(List<HomePageDataBean.NewsBean> list, boolean reload);

    void addCollectSuccess(int position);

    void cancelCollectSuccess(int position);
}
