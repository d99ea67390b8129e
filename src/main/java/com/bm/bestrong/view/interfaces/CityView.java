/*
 * Renders cities and history strings, and can close itself through finishView.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.City;
import com.calmeto.base.BaseView;

import java.util.List;

public interface CityView extends BaseView {

    void finishView();

    void renderCity(List<City> cities);

    void renderHistory(List<String> strings);
}
