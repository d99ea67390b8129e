/*
 * A titled, identified row of DishBean entries; the dish list is a public field, while the id and
 * title have only getters.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A recommended row of dishes
 */
public class MenuClassificationBean implements Serializable {
    private long pushId;
    private String pushTitle;
    public List<DishBean> list;

    public long getPushId() { return pushId; }
    public String getPushTitle() { return pushTitle; }
}
