/*
 * Single callback that renders one WorkCard.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.WorkCard;
import com.calmeto.base.BaseView;

public interface ViewCardView extends BaseView {
    void renderWorkCard(WorkCard card);
}
