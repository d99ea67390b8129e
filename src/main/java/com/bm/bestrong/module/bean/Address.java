package com.bm.bestrong.module.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A place: a searched point or a gym. The server sends gyms with these keys.
 */
public class Address implements Serializable {

    @SerializedName("gymName")
    public String name;
    @SerializedName("location")
    public String address;
    @SerializedName("latitude")
    public double lat;
    @SerializedName("longitude")
    public double lng;
    /** District, filled from the reverse geocode. */
    public String area;

    public Address() {
    }

    public Address(String name, String address, double lat, double lng) {
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
    }
}
