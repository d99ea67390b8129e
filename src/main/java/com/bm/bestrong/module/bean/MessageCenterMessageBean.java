/*
 * Holds one message-list entry as public fields set by a five-argument constructor.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class MessageCenterMessageBean implements Serializable {
    public String imageUrl;
    public String title;
    public String message;
    public String time;
    public int num;

    /**
     * Assigns in parameter order; num is the only int, and the rest are Strings.
     */
    public MessageCenterMessageBean(String imageUrl, String title, String message, String time, int num) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.message = message;
        this.time = time;
        this.num = num;
    }
}
