/*
 * Holds one course-tab banner: title, image and text, plus a link type with public link ids, link
 * name and hasAuth; linkId and linkId2 are boxed Longs, so either may be null.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * Banner of the course tab
 */
public class CourseBannerBean implements Serializable {
    private String title;
    private String img;
    private String content;
    private String linkType;
    public Long linkId;
    public Long linkId2;
    public String linkName;
    public int hasAuth;

    public String getTitle() { return title; }
    public String getImg() { return img; }
    public String getContent() { return content; }
    public String getLinkType() { return linkType; }
}
