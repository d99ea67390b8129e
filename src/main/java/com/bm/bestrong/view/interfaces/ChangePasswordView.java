/*
 * Takes a single update success callback.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface ChangePasswordView extends BaseView {

    void updateSuccess();
}
