/*
 * View contract receiving a PrivacySetting whose values it renders.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.PrivacySetting;
import com.calmeto.base.BaseView;

/**
 * 消息设置界面
 */
public interface MessageSettingView extends BaseView {
    void renderSetting(PrivacySetting setting);
}
