/*
 * A single no-argument callback, updateSleepRecondSuccess, that signals success.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface SleepTimeSettingView extends BaseView {
    void updateSleepRecondSuccess();
}
