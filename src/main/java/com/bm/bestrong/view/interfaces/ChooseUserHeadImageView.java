/*
 * Takes an STS token bean and an upload success callback.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.StsTokenBean;
import com.calmeto.base.BaseView;

public interface ChooseUserHeadImageView extends BaseView {

    void obtainStsToken(StsTokenBean result);

    void uploadSuccess();
}
