/*
 * Holds one food record for a day: a list of DietRecordBean details plus totals, suggested calorie
 * bounds and audit fields. Only the detail list has a setter; every other private field has just a
 * getter.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

public class OneDayFoodRecondBean implements Serializable {

    /**
     * Stored and returned as the same reference, so a change a caller makes to the list it got
     * from the getter shows up in this bean.
     */
    private List<DietRecordBean> foodRecondDetailList;

    public List<DietRecordBean> getFoodRecondDetailList() {
        return foodRecondDetailList;
    }

    public void setFoodRecondDetailList(List<DietRecordBean> foodRecondDetailList) {
        this.foodRecondDetailList = foodRecondDetailList;
    }

    /**
     * No method here assigns this field or the ones below, so they read as null, 0 or 0.0 unless
     * written by something other than this class's methods.
     */
    private String foodRecondDate;
    private String foodRecondDetailStr;
    private String foodRecondTime;
    private long foodRecondId;
    private long foodRecondTypeId;
    private String foodRecondTypeName;
    private long userId;
    private String foodRecondTypeImg;
    private double foodTotal;
    /**
     * minSuggestCal and maxSuggestCal are separate doubles; nothing here checks that min is not
     * above max or compares foodTotal with them.
     */
    private double minSuggestCal;
    private double maxSuggestCal;
    private int createBy;
    private String createTm;
    private int modifyBy;
    private String modifyTm;



    public String getFoodRecondDate() {
        return foodRecondDate;
    }


    public String getFoodRecondDetailStr() {
        return foodRecondDetailStr;
    }


    public String getFoodRecondTime() {
        return foodRecondTime;
    }


    public long getFoodRecondId() {
        return foodRecondId;
    }


    public long getFoodRecondTypeId() {
        return foodRecondTypeId;
    }


    public String getFoodRecondTypeName() {
        return foodRecondTypeName;
    }


    public long getUserId() {
        return userId;
    }


    public String getFoodRecondTypeImg() {
        return foodRecondTypeImg;
    }


    public double getFoodTotal() {
        return foodTotal;
    }


    public double getMinSuggestCal() {
        return minSuggestCal;
    }


    public double getMaxSuggestCal() {
        return maxSuggestCal;
    }


    public int getCreateBy() {
        return createBy;
    }

    public String getCreateTm() {
        return createTm;
    }


    public int getModifyBy() {
        return modifyBy;
    }


    public String getModifyTm() {
        return modifyTm;
    }
}
