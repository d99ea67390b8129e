/*
 * Describes one body-part training category with its name, id, icon, sort order, audit fields and
 * string flags, exposed through getter and setter pairs. The public isSelect field has no
 * accessors, and no method here touches it.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class TrainingCategoryBean implements Serializable{

    private String bodypart;
    /**
     * bodypartId is a long here, while TrainingProgramBean stores its bodypartId as an int, so
     * comparing the two widens the int.
     */
    private long bodypartId;
    private int createBy;
    private String createTm;
    /**
     * haveOxygen and isDelete are kept as strings; nothing here converts them to booleans.
     */
    private String haveOxygen;
    private String icon;
    private String isDelete;
    private int modifyBy;
    private String modifyTm;
    /**
     * sort is only stored; no ordering is applied in this class.
     */
    private int sort;
    public boolean isSelect;

    public String getBodypart() {
        return bodypart;
    }

    public void setBodypart(String bodypart) {
        this.bodypart = bodypart;
    }

    public long getBodypartId() {
        return bodypartId;
    }

    public void setBodypartId(long bodypartId) {
        this.bodypartId = bodypartId;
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

    public String getHaveOxygen() {
        return haveOxygen;
    }

    public void setHaveOxygen(String haveOxygen) {
        this.haveOxygen = haveOxygen;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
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
