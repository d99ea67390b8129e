/*
 * Callbacks for an action detail screen: the detail bean, add and cancel collect results, and an
 * STS token bean.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.ActionDetailBean;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.calmeto.base.BaseView;

public interface ActionDetailView extends BaseView {

    void obtainMotionDetail(ActionDetailBean bean);

    void addCollectSuccess();

    void cancelCollectSuccess();

    void obtainStsToken(StsTokenBean bean);
}
