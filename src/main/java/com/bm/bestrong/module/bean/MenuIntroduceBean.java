/*
 * One recommended dish with its id, name, cook name, cover image and description; it has no
 * setters, so its values come in through the fields and are only read back.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * A recommended dish
 */
public class MenuIntroduceBean implements Serializable {
    private long recommendId;
    private String recommendName;
    private String cookname;
    private String coverImg;
    private String description;

    public long getRecommendId() { return recommendId; }
    public String getRecommendName() { return recommendName; }
    public String getCookname() { return cookname; }
    public String getCoverImg() { return coverImg; }
    public String getDescription() { return description; }
}
