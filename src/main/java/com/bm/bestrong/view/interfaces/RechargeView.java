/*
 * Single callback that delivers a RechargeAlipaySign object to the recharge view.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.RechargeAlipaySign;
import com.calmeto.base.BaseView;

public interface RechargeView extends BaseView {
    void obtainAlipaySign(RechargeAlipaySign alipaySign);
}
