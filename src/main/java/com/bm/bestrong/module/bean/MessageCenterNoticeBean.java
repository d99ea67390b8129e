/*
 * Holds one notice entry as public fields set through a seven-argument constructor.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class MessageCenterNoticeBean implements Serializable {

    public String headUrl;
    public String name;
    public boolean isNew;//是新通知，红点提示
    public String content;
    public int type;//0私信，1通知
    public String time;
    public String imageUrl;

    /**
     * Parameters follow field order; adjacent Strings such as time and imageUrl can be swapped
     * without a compile error.
     */
    public MessageCenterNoticeBean(String headUrl, String name, boolean isNew, String content, int type, String time, String imageUrl) {
        this.headUrl = headUrl;
        this.name = name;
        this.isNew = isNew;
        this.content = content;
        this.type = type;
        this.time = time;
        this.imageUrl = imageUrl;
    }
}
