/*
 * Takes a whole list of coaches, without paging.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.FamousCoachBean;
import com.calmeto.base.BaseView;

import java.util.List;

public interface CoachView extends BaseView {

    void obtainCoachList(List<FamousCoachBean> mList);
}
