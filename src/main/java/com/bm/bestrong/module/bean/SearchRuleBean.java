/*
 * Pairs a classification label with its SearchRuleTagBean list; the constructor keeps the given
 * list reference, so later changes to that list show here.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

public class SearchRuleBean implements Serializable {
    public String classification;
    public List<SearchRuleTagBean> tagBeen;

    public SearchRuleBean(String classification, List<SearchRuleTagBean> tagBeen) {
        this.classification = classification;
        this.tagBeen = tagBeen;
    }
}
