/*
 * Serializable wrapper around a single tag string, set by its constructor.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class TalentTagBean implements Serializable{
    public String tag;

    public TalentTagBean(String tag) {
        this.tag = tag;
    }
}
