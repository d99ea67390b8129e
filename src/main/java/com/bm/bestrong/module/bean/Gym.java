/*
 * Adds a gym id and a default flag to the fields inherited from Address.
 */
package com.bm.bestrong.module.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 我的健身房
 */
public class Gym extends Address implements Serializable {

    @SerializedName("gymId")
    public Long id;
    /**
     * 是否默认，1是，其他否
     */
    public int isDefault;


    /**
     * Only a value of exactly 1 gives true; 0, 2 or any other value gives false.
     */
    public boolean isDefault() {
        return isDefault == 1;
    }

    /**
     * Copies the four location fields from another Address, leaving id and isDefault untouched.
     */
    public void setAddress(Address address) {
        this.name = address.name;
        this.address = address.address;
        this.lat = address.lat;
        this.lng = address.lng;
    }
}
