/*
 * Single callback that renders one IdCard.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.IdCard;
import com.calmeto.base.BaseView;

public interface ViewIdCardView extends BaseView {
    void renderIdCard(IdCard idCard);
}
