/*
 * Holds an image URL, name, introduction and long id, all set by the sole four-argument
 * constructor; the fields are public and can still be changed afterwards.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * desc   :推荐的人
 */

public class RecommendedPersonBean implements Serializable {
    public String headUrl;

    public String name;

    public String introduce;

    public long id;

    public RecommendedPersonBean(String headUrl, String name, String introduce, long id) {
        this.headUrl = headUrl;
        this.name = name;
        this.introduce = introduce;
        this.id = id;

    }
}
