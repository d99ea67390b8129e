/*
 * Renders two separate statuses, CoachStatus and CoachExamineStatus, each through its own call.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CoachExamineStatus;
import com.bm.bestrong.module.bean.CoachStatus;
import com.calmeto.base.BaseView;

public interface BecomeCoachView extends BaseView {

    void renderStatus(CoachStatus status);

    void renderCoachExamineStatus(CoachExamineStatus bean);
}
