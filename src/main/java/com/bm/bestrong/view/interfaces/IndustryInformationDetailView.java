/*
 * View contract receiving one news item and success signals for adding or cancelling its
 * collection.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.HomePageDataBean;
import com.calmeto.base.BaseView;

public interface IndustryInformationDetailView  extends BaseView {
    void obtainNews(HomePageDataBean.NewsBean newsBean);

    void addCollectSuccess();

    void cancelCollectSuccess();
}
