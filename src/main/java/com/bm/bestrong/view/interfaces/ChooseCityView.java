package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

/**
 * The flag tells the view whether the user shows their location.
 */
public interface ChooseCityView extends BaseView {

    void renderLocation(String province, String city, boolean showLocation);
}
