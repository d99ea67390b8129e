/*
 * View contract receiving a BaseData result when a push or a course circle publish succeeds, a
 * push failure signal, and an StsTokenBean.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.calmeto.base.BaseView;

public interface NewDynamicView extends BaseView {
    void obtainPushSuccess(BaseData baseData);

    void publishCourseCircleSuccess(BaseData baseData);

    void obtainPushFail();

    void obtainStsToken(StsTokenBean tokenBean);
}
