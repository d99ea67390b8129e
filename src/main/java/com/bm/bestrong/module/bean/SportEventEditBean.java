/*
 * Pairs a tag string with an isLast flag; both are fixed at construction but stay publicly
 * mutable.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class SportEventEditBean implements Serializable {
    public String tag;
    public boolean isLast;

    public SportEventEditBean(String tag, boolean islast) {
        this.tag = tag;
        isLast = islast;
    }
}
