/*
 * Single callback that hands the view a PrivacySetting to display.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.PrivacySetting;
import com.calmeto.base.BaseView;

public interface PrivacySettingView extends BaseView {
    void renderSetting(PrivacySetting setting);
}
