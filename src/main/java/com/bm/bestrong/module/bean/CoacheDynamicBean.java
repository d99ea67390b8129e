/*
 * One coach post: title, text, images, like, comment and share counts, time and place.
 */
package com.bm.bestrong.module.bean;

import java.util.List;

public class CoacheDynamicBean {
    public String title;
    public String content;
    public List<String> imgs;
    public int likes;
    public int comments;
    public int shares;
    public String time;
    public String loaction;

}
