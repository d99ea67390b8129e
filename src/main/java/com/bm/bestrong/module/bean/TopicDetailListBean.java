/*
 * Carries everything for one topic post: author image and name, time, tags, location, text,
 * distance, image and album lists, and like, share and comment counts. The sole constructor takes
 * all twelve values in field order.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

public class TopicDetailListBean implements Serializable {

    public String imageUrl;
    public String userName;
    public String updateTime;
    public List<TalentTagBean> tagBeen;
    public String locaiton;
    public String content;
    public String distance;
    public List<String> images;
    /**
     * 专辑
     */
    public List<String> albums;
    public int addlikeCount;
    public int shareCount;
    public int commentCount;

    /**
     * The lists are stored as given, so later changes the caller makes to them show through this
     * bean, and null lists stay null.
     */
    public TopicDetailListBean(String imageUrl, String userName, String updateTime, List<TalentTagBean> tagBeen, String locaiton, String content, String distance, List<String> images, List<String> albums, int addlikeCount, int shareCount, int commentCount) {
        this.imageUrl = imageUrl;
        this.userName = userName;
        this.updateTime = updateTime;
        this.tagBeen = tagBeen;
        this.locaiton = locaiton;
        this.content = content;
        this.distance = distance;
        this.images = images;
        this.albums = albums;
        this.addlikeCount = addlikeCount;
        this.shareCount = shareCount;
        this.commentCount = commentCount;
    }
}
