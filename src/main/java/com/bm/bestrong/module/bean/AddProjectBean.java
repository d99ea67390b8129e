/*
 * Describes one selectable health or sport project for a picker list and extends CoachMaterial,
 * whose status field the constructor fills. The constructor sets only the names, types and status.
 * sort, isSelected, firstLetter and img keep their defaults until a setter or direct field write
 * changes them. The isSelected()/setSelected pair gives the boolean the bean-style property name
 * "selected".
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * 健康类型
 */
public class AddProjectBean extends CoachMaterial implements Serializable {

    public String healthType;//健康类型
    public String enName;
    public String firstText;
    public String sportType;//运动类型
    public int sort;//排序
    /**
     * Selection state for a list; false by default, because the constructor does not set it.
     */
    public boolean isSelected;//是否已经选择
    public String firstLetter;
    /**
     * Public field with no getter or setter, so it is read and written directly.
     */
    public String img;

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    /**
     * Argument order is healthType, sportType, firstText, enName, status, which differs from the
     * field order. Swapping two Strings here compiles silently.
     */
    public AddProjectBean(String healthType, String sportType, String firstText, String enName, String status) {
        this.healthType = healthType;
        this.enName = enName;
        this.firstText = firstText;
        this.sportType = sportType;
        // status is not declared in this class; it is the field inherited from CoachMaterial.
        this.status = status;
    }

    public String getHealthType() {
        return healthType;
    }

    public void setHealthType(String healthType) {
        this.healthType = healthType;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getFirstText() {
        return firstText;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
