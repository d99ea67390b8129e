/*
 * View contract receiving the IntegralMallBean to render, and a signal when a goods exchange
 * succeeds.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.IntegralMallBean;
import com.calmeto.base.BaseView;

/**
 * 健身星球--积分商城页面
 */
public interface IntegralMallView extends BaseView {
    void renderData(IntegralMallBean integralMallBean);
    void exchangeGoodsSuccess();
}
