/*
 * Holds one food type record: id, parent id, name, image, sort order and audit fields, each behind
 * a plain getter and setter, plus a public hasheader flag with no accessor. Nothing is validated
 * or derived, so every value comes back exactly as stored. Because the class is Serializable, its
 * field types must stay serializable.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class FoodClassificationBean implements Serializable {

    private int createBy;
    private String createTm;
    private String createTmStr;
    /**
     * Both this id and foodTypeParentId are primitive longs, so a record with no parent value
     * reads foodTypeParentId as 0 rather than null.
     */
    private long foodTypeId;
    /**
     * Kept as a plain String; nothing here checks that it names a usable image.
     */
    private String foodTypeImg;
    private String foodTypeName;
    private long foodTypeParentId;
    private int modifyBy;
    private String modifyTm;
    private int sort;
    /**
     * Public with no getter or setter, so it is read and written directly; it defaults to false.
     */
    public boolean hasheader;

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

    public long getFoodTypeId() {
        return foodTypeId;
    }

    public void setFoodTypeId(long foodTypeId) {
        this.foodTypeId = foodTypeId;
    }

    public String getFoodTypeImg() {
        return foodTypeImg;
    }

    public void setFoodTypeImg(String foodTypeImg) {
        this.foodTypeImg = foodTypeImg;
    }

    public String getFoodTypeName() {
        return foodTypeName;
    }

    public void setFoodTypeName(String foodTypeName) {
        this.foodTypeName = foodTypeName;
    }

    public long getFoodTypeParentId() {
        return foodTypeParentId;
    }

    public void setFoodTypeParentId(long foodTypeParentId) {
        this.foodTypeParentId = foodTypeParentId;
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
