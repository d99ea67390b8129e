/*
 * Paged SelectedTopicBean list; here the isRefresh flag comes before the list, unlike the sibling
 * views.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.SelectedTopicBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface SelectedTopicsView extends BasePaginationView {

    void obtainTopicList(boolean isRefresh, List<SelectedTopicBean> topicsBean);
}
