/*
 * Same pair of UserRunRankBean callbacks as the riding variant: one rank bean and one champion
 * bean.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.UserRunRankBean;
import com.calmeto.base.BaseView;

public interface RunReadyView extends BaseView {
    void obtainUserRankBean(UserRunRankBean rankBean);

    void renderChampion(UserRunRankBean rankBean);
}
