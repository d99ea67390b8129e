/*
 * Renders body info and takes a save success callback.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.BodyInfo;
import com.calmeto.base.BaseView;

public interface BodyInfoView extends BaseView {

    void renderBodyInfo(BodyInfo data);

    void saveSuccess();
}
