/*
 * Screen contract that reports submit success and edit mode, and renders or returns a WorkCard.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.WorkCard;
import com.calmeto.base.BaseView;

public interface WorkCardView extends BaseView {

    void submitSuccess();

    boolean isEdit();

    void renderWorkCard(WorkCard workCard);

    WorkCard getWorkCard();
}
