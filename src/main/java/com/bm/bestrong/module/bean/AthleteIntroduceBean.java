/*
 * Holds one athlete introduction image with a flag marking the last item.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class AthleteIntroduceBean implements Serializable{
    public boolean isLast;
    public String imageUrl;
    public AthleteIntroduceBean(boolean isLast,String imageUrl){
        this.isLast = isLast;
        this.imageUrl = imageUrl;
    }
}
