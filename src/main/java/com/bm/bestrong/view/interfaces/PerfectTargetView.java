/*
 * View contract with a single callback fired when saving succeeds.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface PerfectTargetView extends BaseView {
    void saveSuccess();
}
