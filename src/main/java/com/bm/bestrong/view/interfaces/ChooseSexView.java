/*
 * Renders sex as an int and takes an update success callback.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface ChooseSexView extends BaseView {

    void renderSex(int sex);

    void updateSuccess();
}
