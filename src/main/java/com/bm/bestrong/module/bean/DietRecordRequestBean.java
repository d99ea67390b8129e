/*
 * Pairs a food id with a quantity, both as text, set together through the only constructor.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class DietRecordRequestBean implements Serializable {

    public String foodId;
    public String foodNum;

    public DietRecordRequestBean(String foodId, String foodNum) {
        this.foodId = foodId;
        this.foodNum = foodNum;
    }
}
