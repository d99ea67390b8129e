package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class SearchRuleTagBean implements Serializable {
    public String tag;
    public String id;
    public boolean isSelected;

    /**
     * The shorter constructors leave id null and isSelected false, so new SearchRuleTagBean("x")
     * starts with no id and unselected.
     */
    public SearchRuleTagBean(String tag) {
        this.tag = tag;
    }

    public SearchRuleTagBean(String tag, String id) {
        this.tag = tag;
        this.id = id;
    }

    public SearchRuleTagBean(String tag, String id, boolean isSelected) {
        this.tag = tag;
        this.id = id;
        this.isSelected = isSelected;
    }
}
