/*
 * Serializable wrapper around a single topic string, set by its constructor.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class TopicBean implements Serializable{
    public String topic;

    public TopicBean(String topic) {
        this.topic = topic;
    }
}
