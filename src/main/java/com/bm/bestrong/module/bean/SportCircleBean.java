/*
 * Serializable holder for one image string, set by the only constructor.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class SportCircleBean implements Serializable{

    public SportCircleBean(String image) {
        this.image = image;
    }

    public String image;
}
