/*
 * One saved community post for display, with the author's image and name, time, topic, text and
 * images, all set at construction. The image list reference is stored as passed.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

public class CollectCircleBean implements Serializable {
    public String userImage;
    public String userName;
    public String time;
    public String topicName;
    public String content;
    public List<String> images;

    public CollectCircleBean(String userImage, String userName, String time, String topicName, String content, List<String> images){
        this.userImage = userImage;
        this.userName = userName;
        this.time = time;
        this.topicName = topicName;
        this.content = content;
        this.images = images;
    }
}
