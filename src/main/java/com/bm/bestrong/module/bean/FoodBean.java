/*
 * Holds one food record as plain state: a public selection flag, a nullable Integer ke, and
 * private identity, name, numeric parameter, type, sort and audit fields, each read or written
 * through its own accessor pair. No method computes anything or checks input, so values come back
 * exactly as set. Because the class is Serializable, every field type added here must be
 * serializable too.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class FoodBean implements Serializable {

    /**
     * Public, so it can be written directly as well as through setSelect; it starts false.
     */
    public boolean isSelect;

    /**
     * An Integer rather than an int, so it can be null, and getKe returns null until setKe is
     * called.
     */
    private Integer ke;

    private int createBy;
    private String createTm;
    private String createTmStr;
    /**
     * A primitive long, so an unset id reads 0 rather than null, and 0 cannot be told apart from a
     * missing value.
     */
    private long foodId;
    private String foodName;
    /**
     * A double that reads 0.0 until set; nothing here limits its range.
     */
    private double foodParam;
    private long foodTypeId;
    private int modifyBy;
    private String modifyTm;
    private int sort;

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public Integer getKe() {
        return ke;
    }

    public void setKe(Integer ke) {
        this.ke = ke;
    }

    public int getCreateBy() {
        return createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public String getCreateTm() {
        return createTm;
    }

    public void setCreateTm(String createTm) {
        this.createTm = createTm;
    }

    public String getCreateTmStr() {
        return createTmStr;
    }

    public void setCreateTmStr(String createTmStr) {
        this.createTmStr = createTmStr;
    }

    public long getFoodId() {
        return foodId;
    }

    public void setFoodId(long foodId) {
        this.foodId = foodId;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public double getFoodParam() {
        return foodParam;
    }

    public void setFoodParam(double foodParam) {
        this.foodParam = foodParam;
    }

    public long getFoodTypeId() {
        return foodTypeId;
    }

    public void setFoodTypeId(long foodTypeId) {
        this.foodTypeId = foodTypeId;
    }

    public int getModifyBy() {
        return modifyBy;
    }

    public void setModifyBy(int modifyBy) {
        this.modifyBy = modifyBy;
    }

    public String getModifyTm() {
        return modifyTm;
    }

    public void setModifyTm(String modifyTm) {
        this.modifyTm = modifyTm;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
