/*
 * View contract that receives a list of Gym objects to render.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.Gym;
import com.calmeto.base.BaseView;

import java.util.List;

public interface GymView extends BaseView {
    void renderGyms(List<Gym> list);
}
