/*
 * View contract that supplies feedback content and receives an StsTokenBean and a success signal.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.StsTokenBean;
import com.calmeto.base.BaseView;

public interface FeedBackView extends BaseView {
    String getContent();

    void onSuccess();

    void obtainStsToken(StsTokenBean tokenBean);
}
