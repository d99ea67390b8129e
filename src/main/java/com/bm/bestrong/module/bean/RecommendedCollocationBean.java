/*
 * Pairs a food name with its kcl value, both Strings and both set through the only constructor.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * desc   :推荐搭配
 */

public class RecommendedCollocationBean implements Serializable{

    public RecommendedCollocationBean(String foodName, String foodKcl) {
        this.foodName = foodName;
        this.foodKcl = foodKcl;
    }

    public String foodName;
    public String foodKcl;
}
