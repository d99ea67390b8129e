/*
 * Holds one comment entry as public fields filled through a single seven-argument constructor.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class InformationCommentBean implements Serializable {

    public String imageUrl;
    public String name;
    public String content;
    public String time;
    public int likeCount;
    public int canSeeCount;
    public String seeMoreText;

    /**
     * Arguments are assigned in declaration order; with no no-argument constructor, every instance
     * must supply all seven values.
     */
    public InformationCommentBean(String imageUrl, String name, String content, String time, int likeCount, int canSeeCount, String seeMoreText) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.content = content;
        this.time = time;
        this.likeCount = likeCount;
        this.canSeeCount = canSeeCount;
        this.seeMoreText = seeMoreText;
    }
}
