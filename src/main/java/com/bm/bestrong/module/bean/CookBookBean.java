/*
 * A recipe record whose private fields sit behind plain getters and setters: text content, id,
 * name, cooking time, cover image, description, effect, energy and a thumb count. Each setter
 * stores its value without any check.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * 菜谱指导对象
 *
 */
public class CookBookBean implements Serializable {

    /**
     * These fields are private, so other code reads and writes them only through the accessors
     * below.
     */
    private String content;
    private long cookbookId;
    private String cookname;
    private int cooktime;
    private String coverImg;
    private String description;
    private String effect;
    private int energy;
    /**
     * Like the other numeric fields, this starts at 0 until it is set.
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

    public int getThumbCount() {
        return thumbCount;
    }

    public void setThumbCount(int thumbCount) {
        this.thumbCount = thumbCount;
    }
}
