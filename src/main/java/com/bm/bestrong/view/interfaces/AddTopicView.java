/*
 * Takes topic lists from two calls, a search result and a plain list, plus a callback for a null
 * result.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.HomePageDataBean;
import com.calmeto.base.BaseView;

import java.util.List;

public interface AddTopicView extends BaseView{

    void obtainResultNull();

    void obtainSearchResult(List<HomePageDataBean.TopicsBeanX> topics);

    void obtainTopicList(List<HomePageDataBean.TopicsBeanX> topics);
}
