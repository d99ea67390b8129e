/*
 * ID card form: the view reports edit mode, supplies and renders an IdCard, and is told when
 * submission succeeds.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.IdCard;
import com.calmeto.base.BaseView;

public interface SubmitIdCardView extends BaseView {
    boolean isEdit();

    IdCard getCard();

    void renderIdCard(IdCard card);

    void submitSuccess();
}
