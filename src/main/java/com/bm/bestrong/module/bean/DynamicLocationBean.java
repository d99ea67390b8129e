/*
 * Holds a location choice with a description and a selected flag, all as public fields.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class DynamicLocationBean implements Serializable {
    public String location;
    public String description;
    public boolean isSelected;

    public DynamicLocationBean(String location, String description, boolean isSelected) {
        this.location = location;
        this.description = description;
        this.isSelected = isSelected;
    }

    /**
     * Leaves location and description null and isSelected false, so the fields must be assigned
     * directly afterwards.
     */
    public DynamicLocationBean() {
    }
}
