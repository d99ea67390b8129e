/*
 * Payment view that takes an order number, a wallet result string, WeChat pay data or an Alipay
 * sign, each through its own callback.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.WechatPayData;
import com.calmeto.base.BaseView;

public interface BuyCheatsView extends BaseView {

    void obtainOrderNum(String result);

    void obtainWalletPayData(String result);

    void obtainWeChatPayData(WechatPayData wechatPayData);

    void obtainAlipaySign(String signInfo);
}
