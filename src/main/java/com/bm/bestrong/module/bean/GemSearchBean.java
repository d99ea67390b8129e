/*
 * Carries one nearby search result: display strings for distance, name and address, plus a
 * latitude and longitude pair.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * 搜索附近bean
 */
public class GemSearchBean implements Serializable {

    public String distance;
    public String name;
    public String address;
    public double latitude;
    public double longitude;

    /**
     * Leaves the three strings null and both coordinates at 0.0.
     */
    public GemSearchBean() {

    }

    public GemSearchBean(String distance, String name, String address, double latitude, double longitude) {
        this.distance = distance;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
