/*
 * Holds one recipe entry with private fields and a getter and setter for each, following the keys
 * in the class comment sample. The numeric fields are primitives (cookbookId is a long; createBy,
 * energy and thumbCount are ints) and read as 0 when unset. The remaining fields are Strings and
 * read as null when unset.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class DishBean implements Serializable{


    /**
     * content : ftfdfdgfgfgfgfggfggfgfg
     * cookbookId : 1
     * cookname : yg
     * cooktime : 30分钟
     * coverImg : incjnhxcx
     * createBy : 1
     * createTm : 2016-08-25 00:00:00
     * createTmStr : 2016年08月25日
     * description : dwefwf
     * effect : gaf
     * energy : 5
     * modifyBy : 1
     * modifyTm : 2016-08-25 00:00:00
     * thumbCount : 0
     */

    private String content;
    /**
     * long id that defaults to 0, so a recipe whose id was never set reads as id 0.
     */
    private long cookbookId;
    private String cookname;
    /**
     * Kept as text with its unit inside the string, so comparing or adding cooking times requires
     * parsing it first.
     */
    private String cooktime;
    private String coverImg;
    private int createBy;
    private String createTm;
    /**
     * A display form kept separately from createTm; setting one does not update the other.
     */
    private String createTmStr;
    private String description;
    private String effect;
    /**
     * An int, so a fractional energy value cannot be stored.
     */
    private int energy;
    /**
     * Stored as a String while createBy is an int, so the two audit ids are read and set with
     * different types.
     */
    private String modifyBy;
    private String modifyTm;
    /**
     * Only setThumbCount changes this count; nothing here increments it.
     */
    private int thumbCount;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCookbookId() {
        return cookbookId;
    }

    public void setCookbookId(long cookbookId) {
        this.cookbookId = cookbookId;
    }

    public String getCookname() {
        return cookname;
    }

    public void setCookname(String cookname) {
        this.cookname = cookname;
    }

    public String getCooktime() {
        return cooktime;
    }

    public void setCooktime(String cooktime) {
        this.cooktime = cooktime;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public String getModifyTm() {
        return modifyTm;
    }

    public void setModifyTm(String modifyTm) {
        this.modifyTm = modifyTm;
    }

    public int getThumbCount() {
        return thumbCount;
    }

    public void setThumbCount(int thumbCount) {
        this.thumbCount = thumbCount;
    }
}
