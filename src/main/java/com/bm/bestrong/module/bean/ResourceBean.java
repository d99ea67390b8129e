/*
 * Pairs an int resource id with a string; the only constructor takes both.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class ResourceBean implements Serializable {
    public int resourceId;
    public String str;

    public ResourceBean(int resourceId, String str) {
        this.resourceId = resourceId;
        this.str = str;
    }
}
