/*
 * Single callback that gives the player view an AdvertiseBean to show.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.AdvertiseBean;
import com.calmeto.base.BaseView;

public interface VideoPlayView extends BaseView {
    void obtainAdvertise(AdvertiseBean advertiseBean);
}
