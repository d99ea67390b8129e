/*
 * View contract that supplies a date id and receives apply success or failure, and an
 * StsTokenBean.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.StsTokenBean;
import com.calmeto.base.BaseView;

public interface DisagreeAppointView extends BaseView {
    long getDateId();

    void onApplySuccess();

    void onApplyFail();

    void obtainStsToken(StsTokenBean tokenBean);
}
