package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

/**
 * 完善用户信息页面2(身高体重性别)
 */
public interface PerfectSexAndHeightView extends BaseView {
}
