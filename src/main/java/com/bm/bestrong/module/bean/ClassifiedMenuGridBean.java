/*
 * One grid menu cell with a name, an image URL and a count, all set at construction.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class ClassifiedMenuGridBean implements Serializable {
    public String menuName;
    public String imageUrl;
    public int count;

    public ClassifiedMenuGridBean(String menuName, int count, String imageUrl){
        this.menuName = menuName;
        this.count = count;
        this.imageUrl = imageUrl;
    }

}
