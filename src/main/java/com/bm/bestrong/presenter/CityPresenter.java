/*
 * Shows the city list and the cached history. When a city is chosen, it posts a CitySelectEvent
 * with the name on the RxBus and closes the view, so the choice reaches other screens through the
 * bus rather than a return value.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.constants.Events;
import com.bm.bestrong.utils.CityHelper;
import com.bm.bestrong.view.interfaces.CityView;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.rxbus.RxBus;

public class CityPresenter extends BasePresenter<CityView> {

    @Override
    public void onStart() {
        view.renderCity(CityHelper.getCities(getContext()));
        view.renderHistory(CityHelper.getCache());
    }

    public void setCity(String name) {
        RxBus.getDefault().send(new Events.CitySelectEvent(name));
        view.finishView();
    }
}
