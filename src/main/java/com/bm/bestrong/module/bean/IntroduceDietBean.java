/*
 * Holds four display strings for one diet entry.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * 饮食类型
 */
public class IntroduceDietBean implements Serializable {

    public String dietName;
    public String foods;
    public String kcal;
    public String time;

    /**
     * The parameters put time before foods, unlike the field order; all four are Strings, so a
     * swapped argument still compiles.
     */
    public IntroduceDietBean(String dietName, String time, String foods, String kcal) {
        this.dietName = dietName;
        this.foods = foods;
        this.time = time;
        this.kcal = kcal;
    }
}
