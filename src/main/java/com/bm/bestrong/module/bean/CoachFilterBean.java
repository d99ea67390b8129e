/*
 * Collects the coach-list filter choices through setters. City, position and gym name are
 * write-only here, while sex, distance, the age range and the item lists also have getters, so a
 * filter screen can read back the current choice.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Filter of the famous coach list, posted as the request body
 */
public class CoachFilterBean implements Serializable {
    private String city;
    private double latitude;
    private double longitude;
    private String gymName;
    private String sex;
    private int distance;
    /**
     * Ages are 0 until set, like any int field, and nothing here ties minAge to maxAge; the values
     * go out exactly as set.
     */
    private int minAge;
    private int maxAge;
    /**
     * Sport and health items are lists of strings here, while FamousCoachBean holds each of them
     * as a single string.
     */
    private List<String> sportItems;
    private List<String> healthItems;

    public void setCity(String city) { this.city = city; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public void setGymName(String gymName) { this.gymName = gymName; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public int getDistance() { return distance; }
    public void setDistance(int distance) { this.distance = distance; }
    public int getMinAge() { return minAge; }
    public void setMinAge(int minAge) { this.minAge = minAge; }
    public int getMaxAge() { return maxAge; }
    public void setMaxAge(int maxAge) { this.maxAge = maxAge; }
    public List<String> getSportItems() { return sportItems; }
    public void setSportItems(List<String> sportItems) { this.sportItems = sportItems; }
    public List<String> getHealthItems() { return healthItems; }
    public void setHealthItems(List<String> healthItems) { this.healthItems = healthItems; }
}
