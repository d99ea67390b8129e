/*
 * Appointment type read from JSON, where Gson maps server keys such as itemId, itemName and the
 * icon and cover keys onto these fields.
 */
package com.bm.bestrong.module.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppointType implements Serializable {
    @SerializedName("itemId")
    public long id;

    /**
     * Defaults to the empty string, so name stays non-null when the JSON has no itemName key.
     */
    @SerializedName("itemName")
    public String name = "";

    @SerializedName("iconTransparent")
    public String iconRes;

    /**
     * coverImg and coverImg2 go to the upper and lower banner fields.
     */
    @SerializedName("coverImg")
    public String bannerUpRes;

    @SerializedName("coverImg2")
    public String bannerDownRes;

    @SerializedName("iconSmall")
    public String colorfulIconRes;

    @SerializedName("iconBig")
    public String orderIconRes;
}
