/*
 * Holds an image, name, kcl and time, all as Strings set by the only constructor, so no
 * no-argument constructor exists.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class RecommendDietBean implements Serializable {
    public RecommendDietBean(String image, String name, String kcl,String time) {
        this.image = image;
        this.name = name;
        this.kcl = kcl;
        this.time = time;
    }

    public String image;
    public String name;
    /**
     * Text rather than a number, so any arithmetic on it means parsing it first.
     */
    public String kcl;
    public String time;


}
