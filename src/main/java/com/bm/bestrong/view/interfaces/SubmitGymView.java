/*
 * Gym form: the view reports edit and default flags, supplies and renders a Gym, and hears of
 * submit or delete success.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.Gym;
import com.calmeto.base.BaseView;

public interface SubmitGymView extends BaseView {
    boolean isEdit();

    boolean isDefault();

    Gym getGym();

    void renderGym(Gym gym);

    void submitSuccess();

    void deleteSuccess();
}
