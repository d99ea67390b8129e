/*
 * Holds one cookbook entry: name, time, cover image, content, description, effect, energy, like
 * count, goal id and audit fields, plus id, sort and two ingredients fields that have getters but
 * no setters here. Apart from those four, every field has a plain getter and setter, and nothing
 * is derived or checked. The cookbookIngredientsList field holds instances of this same class, so
 * one type serves both the entry and each list element.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 菜谱详情bean
 */
public class MenuDetailBean implements Serializable {

    /**
     * id, ingredientsNumber, ingredientsName and sort can be assigned only from inside this class
     * or through reflection.
     */
    private long id;
    /**
     * A String rather than a number, so the value is kept as text and never parsed here.
     */
    private String ingredientsNumber;
    private String ingredientsName;
    private int sort;
    private String content;
    private long cookbookId;
    private String cookname;
    /**
     * cooktime and energy are ints that read 0 when unset, so a zero cannot be told apart from a
     * missing value.
     */
    private int cooktime;
    private String coverImg;
    private int createBy;
    private String createTm;
    private String createTmStr;
    private String description;
    private String effect;
    private int energy;
    private int modifyBy;
    private String modifyTm;
    private int thumbCount;
    private long goalId;
    /**
     * Null until set; nothing limits the nesting depth, so an element may itself hold a further
     * list.
     */
    private List<MenuDetailBean> cookbookIngredientsList;

    public long getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }

    public String getIngredientsNumber() {
        return ingredientsNumber;
    }

    public String getIngredientsName() {
        return ingredientsName;
    }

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

    public long getGoalId() {
        return goalId;
    }

    public void setGoalId(long goalId) {
        this.goalId = goalId;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<MenuDetailBean> getCookbookIngredientsList() {
        return cookbookIngredientsList;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list appear
     * here.
     */
    public void setCookbookIngredientsList(List<MenuDetailBean> cookbookIngredientsList) {
        this.cookbookIngredientsList = cookbookIngredientsList;
    }
}
