/*
 * One food line of a meal record, with id, name, a numeric parameter and a count; every field has
 * a setter, so the app can build records itself.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * One food of a meal record
 */
public class DietRecordBean implements Serializable {
    private long foodId;
    private String foodName;
    private double foodParam;
    /**
     * foodNum is a boxed Integer, so it can be null where an int would read 0, and unboxing a null
     * throws.
     */
    private Integer foodNum;

    public long getFoodId() { return foodId; }
    public void setFoodId(long foodId) { this.foodId = foodId; }
    public String getFoodName() { return foodName; }
    public void setFoodName(String foodName) { this.foodName = foodName; }
    public double getFoodParam() { return foodParam; }
    public void setFoodParam(double foodParam) { this.foodParam = foodParam; }
    public Integer getFoodNum() { return foodNum; }
    public void setFoodNum(Integer foodNum) { this.foodNum = foodNum; }
}
