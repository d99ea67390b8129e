/*
 * Holds a summary of one cookbook entry: name, time, cover image, content, description, effect,
 * energy, like count and audit fields, each behind a plain getter and setter. It repeats the
 * matching fields of MenuDetailBean without sharing a base type, so a change to one class is not
 * carried into the other. No method validates or computes anything.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * 菜谱类型bean
 */
public class MenuTypeBean implements Serializable {

    private String content;
    /**
     * A primitive long, so an unset id reads 0 rather than null.
     */
    private long cookbookId;
    private String cookname;
    /**
     * An int, so fractional values cannot be held; unset, it reads 0.
     */
    private int cooktime;
    /**
     * A String kept exactly as given; nothing here checks that it is a valid image location.
     */
    private String coverImg;
    private int createBy;
    private String createTm;
    private String createTmStr;
    private String description;
    private String effect;
    private int energy;
    private int modifyBy;
    private String modifyTm;
    /**
     * Set only as a whole value through setThumbCount; nothing here increments it, so any change
     * in the count must be written back in full.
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

    public int getCooktime() {
        return cooktime;
    }

    public void setCooktime(int cooktime) {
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

    public int getThumbCount() {
        return thumbCount;
    }

    public void setThumbCount(int thumbCount) {
        this.thumbCount = thumbCount;
    }
}
