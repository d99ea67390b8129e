package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

/**
 * The flag tells the view whether to treat the location as a province.
 */
public interface ChooseCityView extends BaseView {

    void renderLocation(String city, String province, boolean isProvince);
}
