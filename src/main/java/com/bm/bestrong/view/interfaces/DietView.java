package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.HomePageDataBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface DietView extends BasePaginationView {
    /**
     * isLoadMore separates appending a page from replacing the list, and collect callbacks take a
     * position.
     */
    void obtainNewsList(List<HomePageDataBean.NewsBean> list, boolean isLoadMore);

    void addCollectSuccess(int position);

    void cancelCollectSuccess(int position);
}
