/*
 * Display data for a user: image URL, integer level and name, all set by the one constructor.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

    public UserBean(String imageUrl, int level, String name) {
        this.imageUrl = imageUrl;
        this.level = level;
        this.name = name;
    }

    public String imageUrl;
    public int level;
    public String name;
}
