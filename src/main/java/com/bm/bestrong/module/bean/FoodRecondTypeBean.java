/*
 * Holds one FoodRecondType record: id, name, image, defaultTime, sort order and audit fields, plus
 * a private isSelected flag. Every field sits behind a plain accessor pair, and nothing is derived
 * or checked. The flag follows the isSelected/setSelected naming, so bean-style tools see it as a
 * boolean property named selected.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class FoodRecondTypeBean implements Serializable {

    /**
     * createBy and modifyBy are ints while createTm and modifyTm are Strings; unset ints read 0
     * and unset Strings read null.
     */
    private int createBy;
    private String createTm;
    private String createTmStr;
    /**
     * A String, so any time format is kept as given; nothing here parses or checks it.
     */
    private String defaultTime;
    private long foodRecondTypeId;
    private String foodRecondTypeImg;
    private String foodRecondTypeName;
    private int modifyBy;
    private String modifyTm;
    private int sort;
    /**
     * Unlike the public flag in FoodBean, this one is private and reachable only through
     * isSelected and setSelected; it starts false.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public String getDefaultTime() {
        return defaultTime;
    }

    public void setDefaultTime(String defaultTime) {
        this.defaultTime = defaultTime;
    }

    public long getFoodRecondTypeId() {
        return foodRecondTypeId;
    }

    public void setFoodRecondTypeId(long foodRecondTypeId) {
        this.foodRecondTypeId = foodRecondTypeId;
    }

    public String getFoodRecondTypeImg() {
        return foodRecondTypeImg;
    }

    public void setFoodRecondTypeImg(String foodRecondTypeImg) {
        this.foodRecondTypeImg = foodRecondTypeImg;
    }

    public String getFoodRecondTypeName() {
        return foodRecondTypeName;
    }

    public void setFoodRecondTypeName(String foodRecondTypeName) {
        this.foodRecondTypeName = foodRecondTypeName;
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
