/*
 * Holds one gym with its id, name, location and default flag from the server; isSelected is a
 * public client-side flag for the selection state.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * A gym a post can be tagged with
 */
public class GymBean implements Serializable {
    private long gymId;
    private String gymName;
    private String location;
    private String isDefault;
    public boolean isSelected;

    public long getGymId() { return gymId; }
    public String getGymName() { return gymName; }
    public String getLocation() { return location; }
    public String getIsDefault() { return isDefault; }
}
