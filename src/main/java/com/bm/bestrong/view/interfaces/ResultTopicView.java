/*
 * Paged HomePageDataBean.TopicsBeanX results. obtainDataIsNull handles the empty case, and lists
 * come with an isRefresh flag.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.HomePageDataBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface ResultTopicView extends BasePaginationView {
    void obtainDataIsNull();
    void obtainTopicList(List<HomePageDataBean.TopicsBeanX> topicsBean, boolean isRefresh);
}
