/*
 * Takes a CheatsBean detail and an STS token bean through separate callbacks.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CheatsBean;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.calmeto.base.BaseView;

public interface CheatsDetailView extends BaseView {

    void obtainCheatsDetail(CheatsBean result);

    void obtainStsToken(StsTokenBean result);
}
