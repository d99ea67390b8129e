/*
 * Holds one coach card: id, name, image, gym, distance text, and the health and sport items as
 * single strings; all fields are read-only.
 */
package com.bm.bestrong.module.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A famous coach of the coach pager
 */
public class FamousCoachBean implements Serializable {
    private long userId;
    private String nickName;
    private String recommendImg;
    private String gymName;
    private String distance;
    private String healthItems;
    /**
     * The JSON key sportItems is mapped onto the field sportItmes, whose getter is getSportItmes.
     */
    @SerializedName("sportItems")
    private String sportItmes;

    public long getUserId() { return userId; }
    public String getNickName() { return nickName; }
    public String getRecommendImg() { return recommendImg; }
    public String getGymName() { return gymName; }
    public String getDistance() { return distance; }
    public String getHealthItems() { return healthItems; }
    public String getSportItmes() { return sportItmes; }
}
