/*
 * A text label paired with a selected flag, both set at construction, for one choosable option.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class BodyInfoItemBean implements Serializable {
    public boolean isSelect;
    public String text;

    public BodyInfoItemBean(String text,boolean isSelect){
        this.text = text;
        this.isSelect = isSelect;
    }
}
