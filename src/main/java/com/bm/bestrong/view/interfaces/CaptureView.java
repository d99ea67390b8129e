/*
 * Takes the QrUser read from a scan.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.QrUser;
import com.calmeto.base.BaseView;

public interface CaptureView extends BaseView {

    void obtainQrUser(QrUser user);
}
