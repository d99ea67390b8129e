/*
 * Receives two UserRunRankBean values, one through obtainUserRankBean and one through
 * renderChampion.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.UserRunRankBean;
import com.calmeto.base.BaseView;

public interface RidingReadyView extends BaseView {
    void obtainUserRankBean(UserRunRankBean rankBean);

    void renderChampion(UserRunRankBean rankBean);
}
