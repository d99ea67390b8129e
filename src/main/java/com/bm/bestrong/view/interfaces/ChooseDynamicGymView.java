/*
 * Takes a whole gym list, without paging.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.GymBean;
import com.calmeto.base.BaseView;

import java.util.List;

public interface ChooseDynamicGymView extends BaseView {

    void obtainGymList(List<GymBean> mList);
}
