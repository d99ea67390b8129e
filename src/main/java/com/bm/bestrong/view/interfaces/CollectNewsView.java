/*
 * Paginated view contract for collected news: it receives news pages with a reload flag, and
 * collect or uncollect results keyed by list position.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.HomePageDataBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

/**
 * 我的收藏的新闻
 */
public interface CollectNewsView extends BasePaginationView {
    void addCollectSuccess(int position);

    void cancelCollectSuccess(int position);

    void renderData(List<HomePageDataBean.NewsBean> newsList, boolean reload);
}
