package com.calmeto.views.cityselect;

/** A row of SelectCityView; rows are grouped under the initial given by getEnName(). */
public interface ICity {
    String getCityName();

    String getEnName();

    long getId();
}
